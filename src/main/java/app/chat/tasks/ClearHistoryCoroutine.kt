/*
 * Deletes one history item on the IO dispatcher, then, back on the caller's context, reloads the
 * group members with false and dismisses the dialog, in that order.
 */
package app.chat.tasks

import android.content.DialogInterface
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityGroupChatPage.clearHistory(dialog: DialogInterface, historyItem: HistoryItem) {
    withContext(Dispatchers.IO) { HistoryDeleteTask(this@clearHistory, historyItem).delete() }
    loadGroupMembers(false)
    dialog.dismiss()
}
