/*
 * Runs one UI action on a group chat page, chosen by type, so callers can post work to the main
 * thread as a Runnable. Every branch reads or writes state owned by ActivityGroupChatPage: the
 * binding views, chatHistory, the two adapters, and the flags isUploading, isSending,
 * autoScrollEnabled and pendingItemCount. Types 0 to 10 each have their own branch. Any other
 * value shows an error dialog whose retry button hands control back to the page.
 */
package app.chat.tasks

import app.databinding.*
import android.util.Log
import android.view.View
import androidx.transition.TransitionManager
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import app.util5.DialogBuilder

class GroupChatUiRunnable(val pageNew: ActivityGroupChatPage, val type: Int) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
                // The dialog comes from the page's lazy holder, so it is created on first use and
                // reused after that.
                pageNew.lazyHolder.value.show(pageNew.supportFragmentManager, "")
            }
            1 -> {
                // Type 1 ends an upload: it hides and zeroes the progress bar and also clears both
                // busy flags. Type 2 only resets the bar and leaves the flags as they are.
                pageNew.binding.progressLayout.visibility = View.GONE
                pageNew.binding.progressBar.progress = 0
                pageNew.isUploading = false
                pageNew.isSending = false
            }

            2 -> {
                pageNew.binding.progressLayout.visibility = View.GONE
                pageNew.binding.progressBar.progress = 0
            }
            3 -> {
                // The adapter's source is refilled in place rather than replaced, so the adapter
                // keeps the same list object. resetList runs only after the copy, so it sees the
                // new members.
                val memberSource = pageNew.mGroupTagMemberListRecyclerViewAdapter.source as ArrayList<Any?>
                memberSource.clear()
                memberSource.addAll(pageNew.groupMembers)
                Log.e("setOriList", memberSource.size.toString())
                pageNew.mGroupTagMemberListRecyclerViewAdapter.resetList()
                pageNew.mGroupTagMemberListRecyclerViewAdapter.notifyDataSetChanged()
            }
            4 -> {
                pageNew.binding.progressBar.progress = 0
                pageNew.binding.progressLayout.visibility = View.VISIBLE
            }
            5 -> {
                pageNew.pendingItemCount = 0
                pageNew.binding.newMessageLayout.visibility = View.GONE
            }

            6 -> {
                pageNew.mGroupChatMsgRecyclerViewAdapter.notifyDataSetChanged()
                val totalVisibleItems = pageNew.chatHistory.size
                if (totalVisibleItems > 0) {
                    // Auto-scroll happens at most once. If the history has items, the flag is
                    // cleared whether or not a scroll happened. With an empty history, the flag
                    // stays set for a later call.
                    if (pageNew.autoScrollEnabled) {
                        pageNew.binding.scrollBottomButton.visibility = View.GONE
                        pageNew.binding.messageRecyclerView.scrollToPosition(pageNew.chatHistory.size - 1)
                    }
                    pageNew.autoScrollEnabled = false
                }
                if(pageNew.isMultiSelectMode) {
                    pageNew.resetSelection(true)
                }
            }

            7 -> {
                pageNew.binding.imgEmptyMsg.visibility = View.GONE
            }

            8 ->{
                pageNew.chatHistory.clear()
                pageNew.mGroupChatMsgRecyclerViewAdapter.notifyDataSetChanged()
            }

            9 -> {
                pageNew.finish()
            }

            10 -> {
                // Type 10 refreshes the page after a load. The empty-state image fades in through
                // a delayed transition only when the history is empty.
                if (pageNew.chatHistory.isEmpty()) {
                    TransitionManager.beginDelayedTransition(pageNew.binding.chatContentLayout, null)
                    pageNew.binding.imgEmptyMsg.visibility = View.VISIBLE
                } else {
                    pageNew.binding.imgEmptyMsg.visibility = View.GONE
                }
                pageNew.mGroupChatMsgRecyclerViewAdapter.notifyDataSetChanged()

                val totalVisibleItems = pageNew.chatHistory.size
                // With 25 messages and read receipts on, the list jumps to index 24. Otherwise the
                // unread badge shows countUnreadMessages, which is called a second time to fill
                // the text, or the badge is hidden when the count is 0.
                if (totalVisibleItems > 0 && pageNew.sendReadReceipts) {
                    pageNew.binding.scrollBottomButton.visibility = View.GONE
                    pageNew.binding.messageRecyclerView.scrollToPosition(pageNew.chatHistory.size - 1)
                } else if ((pageNew).countUnreadMessages() > 0){
                    pageNew.binding.unreadCountText.text = (pageNew).countUnreadMessages().toString()
                    pageNew.binding.unreadCountText.visibility = View.VISIBLE
                } else {
                    pageNew.binding.unreadCountText.visibility = View.GONE
                }
            }
            else -> {
                // The dialog cannot be dismissed by the user. Its only button retries through
                // GroupChatClickListener2 with type 10.
                val deleteDialog = DialogBuilder(pageNew)
                deleteDialog.cancelable = false
                deleteDialog.iconType = 3
                deleteDialog.setTitle(R.string.error_occurred)
                deleteDialog.setPositiveButton(R.string.retry, GroupChatClickListener2(pageNew, 10))
                deleteDialog.show()

            }
        }

    }
}
