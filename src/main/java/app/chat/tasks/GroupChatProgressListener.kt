/*
 * Mirrors upload progress onto the group chat page's progress bar and keeps page.isUploading in
 * step. When the page has a cancel request while the upload is incomplete, it sets the shared
 * isCancel holder to true for whoever holds the same Ref. Mode 0 also posts GroupChatUiRunnable to
 * the UI thread, with kind 1 on completion and kind 2 on cancel. Other modes only update the bar
 * and flags.
 */
package app.chat.tasks

import app.databinding.*
import com.py.hichat.chat.group.ActivityGroupChatPage
import app.util5.ProgressListener
import kotlin.jvm.internal.Ref

class GroupChatProgressListener(
    private val page: ActivityGroupChatPage, 
    private val isCancel: Ref.BooleanRef,
    private val mode: Int
) : ProgressListener {
    override fun onProgress(current: Long, total: Long) {
        if (mode == 0) {
            val receiverId = ActivityGroupChatPage.currentChatId
            // A finishing page is not touched at all.
            if (page.isFinishing) return

            page.binding.progressBar.max = total.toInt()
            // current >= total counts as done, so a total of 0 reports completion at once.
            if (current >= total) {
                page.runOnUiThread(GroupChatUiRunnable(page, 1))
            } else {
                page.isUploading = true
                if (page.isCancelRequested) {
                    isCancel.element = true
                    page.isUploading = false
                    page.runOnUiThread(GroupChatUiRunnable(page, 2))
                }
            }
            // In mode 0 the progress is written after the branch, so it is also set in the
            // completion and cancel cases.
            page.binding.progressBar.progress = current.toInt()
        } else {
            if (page.isFinishing) return
            page.binding.progressBar.max = total.toInt()
            page.binding.progressBar.progress = current.toInt()
            if (current >= total) {
                page.isUploading = false
            } else {
                page.isUploading = true
                if (page.isCancelRequested) {
                    isCancel.element = true
                    page.isUploading = false
                }
            }
        }
    }
}
