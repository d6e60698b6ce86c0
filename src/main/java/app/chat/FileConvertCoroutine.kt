/*
 * Uploads page.tempFile, which must be non-null, returning FileUploader's result.
 */
package app.chat

import app.util5.FileUploader
import com.py.hichat.chat.ActivityChatPage

suspend fun fileConvertCoroutine(page: ActivityChatPage) : String {
    return FileUploader.uploadFile(page.tempFile!!)
}
