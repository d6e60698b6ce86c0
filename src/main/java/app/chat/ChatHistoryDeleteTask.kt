package app.chat

import android.content.DialogInterface
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem

/**
 * The message dialog's "delete": the message is deleted for this side through the server, and the
 * dialog closes once the request has finished.
 */
class ChatHistoryDeleteTask(
    private val chatPage: ActivityChatPage,
    private val dialog: DialogInterface,
    private val item: HistoryItem
) {
    suspend operator fun invoke() {
        deleteMessageTask(chatPage, false, item.historyId)
        dialog.dismiss()
    }
}
