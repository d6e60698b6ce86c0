/*
 * Handles taps on rows of the assistant chat history. Kinds 0, 1, 3 and 4 pass the row's chat text
 * through AppUtils.decrypt and ChatUtils.normalizeUrl and hand the result to the host fragment's
 * downloadFile. Kind 2 and every other kind scroll the message list to the row this message
 * replies to. Every branch casts owner.host to AssistantChatFragment, so a different host throws
 * on the first tap.
 */
package app.chat.history

import android.view.View
import app.chat.tasks.AssistantChatFragment
import app.util5.AppUtils
import app.util5.ChatUtils
import com.py.hichat.websocket.response.HistoryItem

/**
 * The kind is fixed when the listener is built, so one instance always takes the same branch.
 */
class AssistantItemClickListener(
    private val owner: HistoryAdapter,
    private val item: HistoryItem,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val item = this.item
        val owner = this.owner
        when (kind) {
            0 -> (owner.host as AssistantChatFragment).downloadFile(ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text)))
            1 -> (owner.host as AssistantChatFragment).downloadFile(ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text)))
            2 -> {
                for (i in 0 until owner.items.size) {
                    // replyChat must be non-null or the !! throws. The scan stops at the first row
                    // with the same historyId. For example, with ids 5, 7, 9 and a reply to 7, the
                    // list scrolls to position 1. If no row matches, nothing scrolls.
                    if ((owner.items[i] as HistoryItem).historyId == item.replyChat!!.historyId) {
                        val binding = (owner.host as AssistantChatFragment).binding
                        binding.messageList.scrollToPosition(i)
                        break
                    }
                }
            }
            3 -> (owner.host as AssistantChatFragment).downloadFile(
                ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text))
            )
            4 -> (owner.host as AssistantChatFragment).downloadFile(
                ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text))
            )
            else -> {
                // This is the same lookup as kind 2, so any kind above 4 also scrolls to the
                // replied-to row.
                for (i in 0 until owner.items.size) {
                    if ((owner.items[i] as HistoryItem).historyId == item.replyChat!!.historyId) {
                        val binding = (owner.host as AssistantChatFragment).binding
                        binding.messageList.scrollToPosition(i)
                        break
                    }
                }
            }
        }
    }
}
