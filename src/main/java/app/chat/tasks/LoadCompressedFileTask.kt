/*
 * Returns a compressed copy of the image at path via ImageCompressor, or null when no file exists
 * there.
 */
package app.chat.tasks

import app.compress.ImageCompressor
import com.py.hichat.chat.group.ActivityGroupChatPage
import java.io.File

class LoadCompressedFileTask(
    private val owner: ActivityGroupChatPage,
    private val path: String,
) {
    suspend fun run(): File? {
        val imageFile = File(path)
        if (!imageFile.exists()) {
            return null
        }

        return ImageCompressor.compress(owner, imageFile)
    }
}
