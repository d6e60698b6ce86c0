package app.chat

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem

/**
 * Delete chat_msg rows for the history id.
 */
internal suspend fun ActivityChatPage.DeleteHistoryItemLambda(historyItem: HistoryItem) {
    // There is no dispatcher switch, so the caller's context runs this DAO call.
    val database = chatMsgDatabase
    database.chatMsgDao.deleteById(historyItem.historyId)
}
