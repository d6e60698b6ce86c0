/*
 * Deletes one chat message row from the activity's message database by the history item's
 * historyId, suspending until the DAO call returns.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem

internal class DeleteHistoryTask(
    private val activity: ActivityGroupChatPage,
    private val historyItem: HistoryItem
) {
    suspend fun run() {
        activity.mChatMsgDatabase.getChatMsgDao().deleteById(historyItem.historyId)
    }
}
