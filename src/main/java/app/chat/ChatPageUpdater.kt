/*
 * Runs one of several UI refreshes on an ActivityChatPage, chosen by caseId, so it can be posted
 * as a Runnable. Case 0 redraws the list and may jump to the newest item. Case 1 marks
 * unsent-failure-free unread items as read. Cases 2 to 4 drive the progress overlay. Case 5
 * switches between the empty state and the list with its unread badge. The else case hides the
 * empty image. Cases 0 and 2 read and reset flags kept on the page. All binding access uses safe
 * calls, so a null binding skips the view changes but not the adapter or flag work.
 */
package app.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.launch

class ChatPageUpdater(
    private val page: ActivityChatPage,
    private val caseId: Int,
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                page.chatAdapter.notifyDataSetChanged()
                val chatList = page.chatItems
                // For a non-empty list, isNotifyEnabled acts as a one-shot flag: it is cleared
                // after any non-empty refresh, so only the first one after enabling scrolls. With
                // 10 items the scroll goes to position 9.
                if (!(chatList.size <= 0)) {
                    if (page.isNotifyEnabled) {
                        page.binding?.recyclerView?.scrollToPosition(chatList.size - 1)
                    }
                    page.isNotifyEnabled = false
                }
                page.updateChatStatus()
                // In multi-delete mode the forward selection is cleared after every data refresh.
                if (page.isMultiDelMode) {
                    page.clearForwardSelection()
                }
            }

            1 -> {
                // runCatching swallows any exception, so a failure partway through the loop leaves
                // the remaining items unmarked without any report.
                kotlin.runCatching {
                    val chatItems = page.chatItems
                    for (i in 0..<chatItems.size) {
                        // Items whose send failed stay unread.
                        if (!chatItems[i].isRead && !chatItems[i].isSendFail) {
                            chatItems[i].isRead = true
                            page.chatAdapter.notifyItemChanged(i)
                            // Items with a non-blank sendTime start a ShowHistoryItemTimeJob for
                            // index i in the page's lifecycleScope, so the job ends with the page
                            // lifecycle.
                            if (!chatItems[i].sendTime.isBlank()) page.lifecycleScope.launch {
                                ShowHistoryItemTimeJob(page, i)()
                            }
                        }
                    }
                }
            }

            2 -> {
                // Case 2 also clears the history-loading and refreshing flags. Case 3 only hides
                // the overlay, and case 4 shows it with the progress reset.
                page.binding?.relativeLayout3?.visibility = View.GONE
                page.binding?.progressBar?.progress = 0
                page.isHistoryLoading = false
                page.isRefreshing = false
            }

            3 -> {
                page.binding?.relativeLayout3?.visibility = View.GONE
                page.binding?.progressBar?.progress = 0
            }

            4 -> {
                page.binding?.progressBar?.progress = 0
                page.binding?.relativeLayout3?.visibility = View.VISIBLE
            }

            5 -> {
                if (page.chatItems.isEmpty()) {
                    // Pending bindings are executed before the visibility change, so bound values
                    // are applied first. On an empty list the image fades in through a delayed
                    // transition on relativeLayout13.
                    page.binding?.executePendingBindings()
                    page.binding?.relativeLayout13?.let {
                        TransitionManager.beginDelayedTransition(it, null)
                    }
                    page.binding?.imageView14?.visibility = View.VISIBLE
                } else {
                    page.binding?.executePendingBindings()
                    page.binding?.imageView14?.visibility = View.GONE
                }
                page.chatAdapter.notifyDataSetChanged()
                val chatItems = page.chatItems
                // With auto-read on and a non-empty list, the page hides relativeLayout12 and
                // jumps to the end. Otherwise the badge shows the unread count, or is hidden when
                // that count is zero.
                if (chatItems.size > 0 && page.isAutoReadEnabled) {
                    page.binding?.relativeLayout12?.visibility = View.GONE
                    page.binding?.recyclerView?.scrollToPosition(chatItems.size - 1)
                } else if (page.countUnreadMessages() > 0) {
                    page.binding?.textView10?.text = page.countUnreadMessages().toString()
                    page.binding?.textView10?.visibility = View.VISIBLE
                } else {
                    page.binding?.textView10?.visibility = View.GONE
                }
            }

            else -> {
                page.binding?.imageView14?.visibility = View.GONE
            }
        }
    }
}
