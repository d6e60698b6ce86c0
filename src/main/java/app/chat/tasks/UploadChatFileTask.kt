/*
 * Uploads one image from a sequential batch in the group chat and then starts the next one. run
 * compresses imageFile on the IO dispatcher and resets the progress bar. It sends the compressed
 * file through SendGroupImageCoroutine, which reports progress to fileUploadCallback. It then
 * parses the reply and handles success or failure. Last, it increments the shared position counter
 * and asks the owner to upload the next entry of toUploadFile.
 */
package app.chat.tasks

import app.databinding.*
import com.google.gson.Gson
import app.audio.ChatHelper
import app.compress.ImageCompressor
import app.util5.ProgressListener
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class UploadChatFileTask(
    private val owner: ActivityGroupChatPage,
    private val imageFile: File,
    private val position: Ref.IntRef,
    private val toUploadFile: ArrayList<String>,
    private val fileUploadCallback: ProgressListener,
) {
    suspend fun run() {
        val compressedFile = withContext(Dispatchers.IO) { ImageCompressor.compress(owner, imageFile) }
        owner.binding.progressBar.setProgress(0)
        val response: String = withContext(Dispatchers.IO, SendGroupImageCoroutine(owner, compressedFile, fileUploadCallback)) as String

        // If the page finished or closed during the upload, run returns before the uploadFilesFrom
        // call, so the rest of the batch is not started.
        if (owner.isFinishing || owner.isClosed) {
            return
        }
        if (response.isNotEmpty()) {
            try {
                val gson = Gson()
                val responseBean = gson.fromJson(response, ResponseBean::class.java)
                if (responseBean.code == 200) {
                    val imgPath = responseBean.data.toString()
                    compressedFile.delete()
                    compressedFile.exists()
                    owner.resetInputUi()
                } else {
                    if (responseBean.code != 401) {
                        ActivityGroupChatPage.markImageSendFailed(owner)
                        // message used when the response code has no mapping
                        var errorResource: Int = 2131951972
                        // Codes 1 to 88 are tried in order; the first whose mapped code equals the
                        // response code picks the string, and if none matches the default resource
                        // stays.
                        val errorCodes = IntArray(88) { it + 1 }
                        for (errorCode in errorCodes) {
                            val mappedCode = ChatHelper.toErrorCode(errorCode)
                            if (mappedCode == responseBean.code) {
                                errorResource = ChatHelper.toStringResId(errorCode)
                                break
                            }
                        }
                        owner.showToast(owner.getString(errorResource))
                    } else {
                        owner.finish()
                    }
                }
            } catch (e: Exception) {
                ActivityGroupChatPage.markImageSendFailed(owner)
                val errorMessage = owner.getString(2131951925)
                owner.showToast(errorMessage)
            }
        } else {
            ActivityGroupChatPage.markImageSendFailed(owner)
            val errorMessage = owner.getString(2131951925)
            owner.showToast(errorMessage)
        }
        // position is a shared Ref, so the pre-increment advances the caller's counter before the
        // new index is passed. The 401 branch also reaches this line after finish.
        owner.uploadFilesFrom(++position.element, toUploadFile)
    }
}
