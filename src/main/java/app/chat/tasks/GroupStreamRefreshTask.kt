/*
 * Runnable that refreshes an ActivityGroupStream in one of three modes. Mode 0 marks unread
 * history items as read and redraws only those rows. Mode 1 redraws the whole list and can jump to
 * the newest message. Any other mode shows an update dialog.
 */
package app.chat.tasks

import android.view.View
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupStream

class GroupStreamRefreshTask(val stream: ActivityGroupStream, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val defaultIndex = ActivityGroupStream.DEFAULT_INDEX
                for (i in 0 until stream.historyList.size) {
                    if (!stream.historyList[i].isRead) {
                        stream.historyList[i].isRead = true
                        // Only rows whose flag flips are notified, so with items 2 and 5 unread
                        // exactly two rows rebind and the rest stay untouched.
                        stream.mGroupStreamChatMsgRecyclerViewAdapter.notifyItemChanged(i)
                    }
                }
            }
            1 -> {
                val defaultIndex = ActivityGroupStream.DEFAULT_INDEX
                stream.mGroupStreamChatMsgRecyclerViewAdapter.notifyDataSetChanged()
                val historyList = stream.historyList
                if (historyList.size > 0) {
                    if (stream.isAutoScroll) {
                        stream.mBinding.emojiLayout.visibility = View.GONE
                        // With 10 messages this scrolls to index 9, the last one, and the emoji
                        // panel is hidden so it does not cover the list.
                        stream.mBinding.messageList.scrollToPosition(historyList.size - 1)
                    }
                    // The flag is cleared only when the list has items, so a refresh on an empty
                    // list keeps the jump for a later refresh that has messages.
                    stream.isAutoScroll = false
                }
            }
            else -> {
                val dialogBuilder = DialogBuilder(stream)
                // Not cancelable, so back or outside taps do nothing and the OK button is the only
                // way out.
                dialogBuilder.cancelable = false
                dialogBuilder.iconType = 3
                dialogBuilder.setTitle(R.string.update_title)
                dialogBuilder.setPositiveButton(R.string.ok, GroupStreamClickListener(stream, 8))
                dialogBuilder.show()
            }
        }
    }
}
