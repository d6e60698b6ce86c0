/*
 * Maps a file name to an .mp4 file under ZephyrCompressedVideo in the app's files directory and
 * creates that folder if needed.
 */
package app.video

import android.content.Context
import app.camera.capture.TextFormatter
import config.VideoSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import strings.StringUtils
import java.io.File

object VideoFileHelper : CoroutineScope by MainScope() {
    fun buildOutputFile(
        context: Context,
        outputPath: String?,
        settings: VideoSettings,
        temporary: Boolean?,
        fileName: String,
    ): File? {
        var path: String? = null
        if (outputPath != null) {
            var name = fileName
            // Only an explicit true adds the _temp suffix; null and false leave the name alone.
            if (temporary != null && temporary) {
                name = TextFormatter.appendSuffix(name, "_temp")
            }
            // The check is for mp4 without a dot, so clip becomes clip.mp4 while clip.mp4 stays as
            // it is.
            if (!StringUtils.endsWith(name, "mp4")) {
                name = "$name.mp4"
            }
            path = "ZephyrCompressedVideo/$name"
            if (!File("${context.filesDir}/$path").exists()) {
                val parent = File("${context.filesDir}/$path").parentFile
                parent?.mkdirs()
            }
        }
        // outputPath only gates the result: null gives null, and any other value gives the same
        // file.
        return path?.let { File(context.filesDir, it) }
    }

}
