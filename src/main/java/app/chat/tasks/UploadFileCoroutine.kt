/*
 * Uploads one image for the assistant chat and then moves on to the next file. The file is
 * compressed on the IO dispatcher, the progress bar is reset, and the upload runs with the given
 * progress listener. The JSON reply is then read. Errors show a toast and add a failed-image
 * message. Finally the shared counter advances and the page is asked to upload the file at the new
 * index.
 */
package app.chat.tasks

import app.databinding.*
import app.audio.ChatHelper
import app.compress.ImageCompressor
import app.util5.ProgressListener
import com.py.hichat.base.ResponseBean
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.Gson

class UploadFileCoroutine(
    private val page: AssistantChatFragment,
    private val sourceFile: File,
    private val uploadCounter: Ref.IntRef,
    private val fileList: ArrayList<Any>,
    private val progressCallback: ProgressListener
){
    suspend fun run(){
        // Compression runs on the IO dispatcher, and the progress reset after it runs on the
        // caller's dispatcher.
        val compressedImageFile = withContext(Dispatchers.IO) { ImageCompressor.compress(page.requireContext(), sourceFile) }
        page.binding.progressBar.progress = 0

        val response = withContext(Dispatchers.IO) {
            page.uploadImage(compressedImageFile, progressCallback)
        }

        // A detached fragment stops the chain here, so neither the counter nor the next upload is
        // touched.
        if (!page.isAdded) return

        if (response.isNotEmpty()) {
            try {
                val responseBean = Gson().fromJson(response, ResponseBean::class.java) as ResponseBean
                if (responseBean.code == 200) {
                    val imgUrl = responseBean.data.toString()
                    // After a successful upload the compressed copy is deleted.
                    compressedImageFile.delete()
                    compressedImageFile.exists()
                } else {
                    // map the server error code to its message, falling back to a generic one
                    val code = responseBean.code
                    // Fallback message when no IntArray(88) { it + 1 } entry maps to the server
                    // code.
                    var stringResId = 2131951972
                    // Values 1 through 88 are tried in order. The first one whose error code
                    // equals the server code picks the message, and no match keeps the fallback.
                    for (v in IntArray(88) { it + 1 }) {
                        if (ChatHelper.toErrorCode(v) == code) {
                            stringResId = ChatHelper.toStringResId(v)
                            break
                        }
                    }
                    page.showToast(page.getString(stringResId))
                    AssistantChatFragment.addFailedImageMessage(page)
                }
            } catch (e: Exception) {
                // Parse errors, and other exceptions in this block, count as a failed upload with
                // a generic toast.
                AssistantChatFragment.addFailedImageMessage(page)
                page.showToast(page.getString(2131951925))
            }
        } else {
            AssistantChatFragment.addFailedImageMessage(page)
            page.showToast(page.getString(2131951925))
        }
        // Reached after success, server error, exception or empty reply, so the next file is
        // requested in each of those cases.
        uploadCounter.element++
        page.uploadFileAt(uploadCounter.element, fileList as ArrayList<String>)
    }
}
