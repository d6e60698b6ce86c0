/*
 * Handles clicks on a group chat row for one HistoryItem, and type picks the action. Types 0, 1, 3
 * and 4 decrypt the chat text, normalize it as a URL and open it through the owner's activity.
 * Type 2 and every other value search owner.mList for the message this item replies to and scroll
 * the activity's message list to it.
 */
package app.chat.history

import android.view.View
import app.util5.AppUtils
import app.util5.ChatUtils
import com.py.hichat.websocket.response.HistoryItem

class ChatClickListener(
    private val owner: GroupChatAdapter,
    private val item: HistoryItem,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = owner.activity
                val text = ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text))
                activity.openLink(text)
            }
            1 -> {
                val activity = owner.activity
                val text = ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text))
                activity.openLink(text)
            }
            2 -> {
                val items = owner.mList
                val size = items.size
                var i = 0
                // Scroll to the message this one replies to
                while (true) {
                    if (i >= size) break
                    // replyChat!! throws if the item has no reply, and it is re-read on each pass.
                    // The scan stops at the first matching historyId. For example, a reply target
                    // at index 3 gives scrollToPosition(3). With no match, nothing scrolls.
                    if (items[i].historyId == item.replyChat!!.historyId) {
                        owner.activity.mBinding.messageList.scrollToPosition(i)
                        break
                    }
                    i++
                }
            }
            3 -> {
                val activity = owner.activity
                val text = ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text))
                activity.openLink(text)
            }
            4 -> {
                val activity = owner.activity
                val text = ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text))
                activity.openLink(text)
            }
            else -> {
                val items = owner.mList
                val size = items.size
                var i = 0
                // Same linear scan as type 2, used for any type above 4.
                while (true) {
                    if (i >= size) break
                    if (items[i].historyId == item.replyChat!!.historyId) {
                        owner.activity.mBinding.messageList.scrollToPosition(i)
                        break
                    }
                    i++
                }
            }
        }
    }
}
