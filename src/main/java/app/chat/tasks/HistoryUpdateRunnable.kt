/*
 * Refreshes the assistant chat list on the owner fragment, with the action picked by type. Type 0
 * walks historyItems and marks as read each unread message that did not fail to send. It redraws
 * that row and, when the message has a send time, launches a save of that position in the
 * fragment's lifecycleScope. Any other type redraws the whole list, then either scrolls to the
 * last message or updates the unread count badge.
 */
package app.chat.tasks

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class HistoryUpdateRunnable(
    private val owner: AssistantChatFragment,
    private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> try {
                val messages = owner.historyItems
                var i = 0
                // count is read once before the loop, so items appended during the walk are not
                // visited.
                val count = messages.size
                while (i < count) {
                    val message = messages[i]
                    if (!message.isRead && !message.isSendFail) {
                        message.isRead = true // mark as read
                        owner.assistantChatMsgRecyclerViewAdapter.notifyItemChanged(i)
                        if (!message.sendTime.isBlank()) // only messages that have a send time
                        {
                            // i is a var, so it is copied into a val; each launched save then
                            // keeps its own index instead of the loop's final value.
                            val position = i
                            owner.lifecycleScope.launch {
                                saveHistoryItemAt(owner, position)
                            }
                        }
                    }
                    i++
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }

            else ->
            {
                var lastVisiblePosition: Int
                owner.assistantChatMsgRecyclerViewAdapter.notifyDataSetChanged()
                val messages = owner.historyItems
                // When the list is not empty and hasMore is set, the badge branch is skipped, so
                // textSecond keeps whatever visibility it had.
                if (messages.size > 0 && owner.hasMore) {
                    owner.binding.layoutSecond.visibility = View.GONE
                    lastVisiblePosition = messages.size - 1
                    owner.binding.messageList.scrollToPosition(lastVisiblePosition) //scroll to the last message
                } else {
                    if (owner.countUnreadItems() > 0) {
                        owner.binding.textSecond.text = owner.countUnreadItems().toString()
                        owner.binding.textSecond.visibility = View.VISIBLE
                    } else owner.binding.textSecond.visibility = View.GONE
                }
            }
        }
    }
}
