/*
 * Uploads a batch of chat images with a progress overlay. Files are prepared on the Default
 * dispatcher and rejected when they total 100 MB or more. They are then uploaded on IO through
 * `uploadGroupFiles`, whose progress listener shares the `cancelled` flag. On code 200 the caption
 * and its mentioned ids are submitted and the input UI is reset. The prepared files are deleted
 * after a size rejection, cancellation, success, a failure response or an exception.
 */
package app.chat.tasks

import app.databinding.*
import android.view.View
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.ModelImagesUpload
import app.audio.ChatHelper
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadImagesTask(
    private val page: ActivityGroupChatPage,
    private val caption: String,
    private val filePaths: ArrayList<String>
) {
    private var files: List<File> = emptyList()
    /**
     * This is read after the upload returns, so a cancel made through the listener makes the task
     * drop the response.
     */
    private val cancelled = Ref.BooleanRef()

    suspend fun run() {
        try {
            page.binding.progressLayout.visibility = View.VISIBLE
            page.binding.tvUploadProgress.text = page.getString(R.string.comment_request_progressing)
            page.binding.progressBar.isIndeterminate = true

            // Prepare the image files off the main thread
            files = withContext(Dispatchers.Default) {
                fetchHistoryItems(this, filePaths, page)
            }
            // With no prepared files, the overlay is hidden and nothing is marked as failed.
            if (files.isEmpty()) {
                page.binding.progressLayout.visibility = View.GONE
                return
            }

            // Sizes are summed as Double. For example, 104,857,600 bytes is 100.0 MB and is
            // rejected, while 52,428,800 bytes is 50.0 MB and passes.
            val totalBytes = files.sumOf { it.length().toDouble() }
            val sizeMB = totalBytes / (1024 * 1024)
            if (sizeMB >= 100.0) {
                page.showToast(page.getString(R.string.send_file_msg_too_large))
                page.binding.progressLayout.visibility = View.GONE
                files.forEach { it.delete() }
                return
            }

            page.binding.progressBar.isIndeterminate = false
            page.binding.tvUploadProgress.text = String.format(page.getString(R.string.send_file_msg_format), "images")
            page.binding.progressBar.progress = 0
            // Reset before the upload starts. The listener gets a reference to the property
            // (a shared Ref), not a copy, so it sees later changes.
            cancelled.element = false

            val progressListener = GroupChatProgressListener(page, cancelled, 1)
            val jsonData = withContext(Dispatchers.IO) {
                page.uploadGroupFiles(files.toMutableList(), progressListener) as String
            }

            page.binding.progressLayout.visibility = View.GONE

            // The response is ignored if the page is closing or the upload was cancelled.
            if (page.isFinishing || cancelled.element) { files.forEach { it.delete() }; return }

            if (jsonData.isNotEmpty()) {
                val responseBean = Gson().fromJson(jsonData, ResponseBean::class.java)
                if (responseBean.code == 200) {
                    val gson = Gson().toJson(responseBean.data)
                    val historyId = Gson().fromJson(gson, ModelImagesUpload::class.java).historyId
                    val mentionedIds = page.parseMentionedIds(caption)
                    // A new `MainScope` is used, so `run` doesn't wait for the caption submission,
                    // and cancelling this task doesn't cancel it.
                    MainScope().launch {
                        submitImageCaption(page, historyId, caption, mentionedIds)
                    }
                    page.resetInputUi()
                    files.forEach { it.delete() }
                } else if (responseBean.code == 401) {
                    page.finish()
                } else {
                    ActivityGroupChatPage.markImageSendFailed(page)
                    var messageRes = R.string.non_error
                    // This searches codes 1..88 for the first whose `toErrorCode` equals the
                    // response code and uses its string. If none matches, `non_error` is shown.
                    for (code in IntArray(88) { it + 1 }) {
                        if (ChatHelper.toErrorCode(code) == responseBean.code) { messageRes = ChatHelper.toStringResId(code); break }
                    }
                    page.showToast(page.getString(messageRes))
                    files.forEach { it.delete() }
                }
            } else {
                ActivityGroupChatPage.markImageSendFailed(page)
                // File upload failed message
                page.showToast(page.getString(2131951925))
                files.forEach { it.delete() }
            }

        } catch (e: Exception) {
            // Cancellation is rethrown after cleanup so it still reaches the caller. Other
            // exceptions hide the overlay and mark the send as failed.
            if (e is CancellationException) { files.forEach { it.delete() }; throw e }
            val message = e.message ?: "Unknown error"
            page.binding.progressLayout.visibility = View.GONE
            ActivityGroupChatPage.markImageSendFailed(page)
            files.forEach { it.delete() }
            // File upload failed message
            page.showToast(page.getString(2131951925))
        }
    }
}
