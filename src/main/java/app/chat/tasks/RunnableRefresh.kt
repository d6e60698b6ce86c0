package app.chat.tasks

import android.view.View

/**
 * UI-thread updates of the assistant chat after a socket event. Kind 0: the peer read this side's
 * messages, so every unread item that did not fail is marked read and redrawn. Kind 1: a message
 * came in; at the bottom of the list (hasMore) the list follows it, otherwise the new-message hint
 * (textSecond, hidden again when the list reaches the bottom) shows.
 */
class RunnableRefresh(private val fragment: AssistantChatFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        when (kind) {
            0 -> {
                val items = fragment.historyItems
                for (i in items.indices) {
                    if (!items[i].isRead && !items[i].isSendFail) {
                        items[i].isRead = true
                        fragment.assistantChatMsgRecyclerViewAdapter.notifyItemChanged(i)
                    }
                }
            }
            else -> {
                if (fragment.hasMore) {
                    fragment.binding.messageList.scrollToPosition(fragment.historyItems.size - 1)
                } else {
                    fragment.binding.textSecond.visibility = View.VISIBLE
                }
            }
        }
    }
}
