/*
 * Compresses one file, uploads it with progress reported to listener, and handles the reply. It
 * then advances the shared index and calls sendFilesFrom, so files go out one after another. On
 * failure replies it adds a failed-image item and shows a message.
 */
package app.chat

import app.audio.ChatHelper
import app.compress.ImageCompressor
import app.util5.ProgressListener
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref
import com.google.gson.Gson

suspend fun uploadFileTask(
    page: ActivityChatPage,
    file: File,
    index: Ref.IntRef,
    files: ArrayList<String>,
    listener: ProgressListener
) {
    val sendFile = withContext(Dispatchers.IO) { ImageCompressor.compress(page, file) }
    // Resets the progress bar before the upload reports progress.
    page.binding?.progressBar?.progress = 0

    val responseJson: String = withContext(Dispatchers.IO) {
        sendImage(page, sendFile, listener)
    }

    // Returning here leaves index unchanged, so sendFilesFrom is not called for the remaining
    // files.
    if (page.isFinishing || page.isUploading) return

    if (responseJson.isNotEmpty()) {
        try {
            val response = Gson().fromJson(responseJson, ResponseBean::class.java)
            if (response.code == 200) {
                // The file from ImageCompressor.compress is deleted only on a 200 response; on
                // failure it stays.
                sendFile.delete()
                page.updateInputBarVisibility()
            } else if (response.code == 401) {
                page.finish()
            } else {
                // Look up the message of the error code, falling back to a default message
                val code = response.code
                var resId = 2131951972
                // Checks error codes 1 to 88 for one whose toErrorCode value equals the reply
                // code. The first match's string id replaces the default, and no match keeps the
                // default.
                for (errorCode in 1..88) {
                    if (ChatHelper.toErrorCode(errorCode) == code) {
                        resId = ChatHelper.toStringResId(errorCode)
                        break
                    }
                }
                page.showToast(page.getString(resId))
                ActivityChatPage.addImageSendFailedItem(page)
            }
        } catch (e: Exception) {
            ActivityChatPage.addImageSendFailedItem(page)
            page.showToast(page.getString(2131951925))
        }
    } else {
        ActivityChatPage.addImageSendFailedItem(page)
        page.showToast(page.getString(2131951925))
    }

    // Reached after success, errors and 401 alike, so one failed file does not stop the rest.
    index.element += 1
    page.sendFilesFrom(index.element, files)
}
