/*
 * Deletes the chat message row keyed by the item's historyId through the page's DAO, on whichever
 * thread calls it.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem

class HistoryDeleteTask(
    private val page: ActivityGroupChatPage,
    private val item: HistoryItem,
) {
    fun delete() {
        val db = page.mChatMsgDatabase
        db.chatMsgDao.deleteById(item.historyId)
    }
}
