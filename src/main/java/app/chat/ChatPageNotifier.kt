/*
 * Runnable that sends one change notice to the chat page's chatAdapter for position: modes 0 and 2
 * report a removal, mode 1 refreshes the next item then removes this one, and any other mode
 * reports a change.
 */
package app.chat

import com.py.hichat.chat.ActivityChatPage

class ChatPageNotifier(
    val chatPage: ActivityChatPage,
    val position: Int,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                chatPage.chatAdapter.notifyItemRemoved(position)
            }
            1 -> {
                chatPage.chatAdapter.notifyItemChanged(position + 1)
                chatPage.chatAdapter.notifyItemRemoved(position)
            }
            2 -> {
                chatPage.chatAdapter.notifyItemRemoved(position)
            }
            else -> {
                chatPage.chatAdapter.notifyItemChanged(position)
            }
        }
    }
}
