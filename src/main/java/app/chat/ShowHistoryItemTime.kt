package app.chat

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem

/**
 * 按位置取出历史消息，并连同其发送时间交给 ActivityChatPage 处理
 */
class ShowHistoryItemTime(
    private val chatActivity: ActivityChatPage,
    private val position: Int
) {

    /**
     * position must be a valid index into chatItems. sendTime must parse as a Long, as LoadChatHistory
     * sets it; otherwise toLong throws.
     */
    operator fun invoke() {
        val historyItem: HistoryItem = chatActivity.chatItems[position]

        val saveTimestamp = chatActivity.chatItems[position].sendTime.toLong()

        ActivityChatPage.saveHistoryToDb(
            chatActivity,
            historyItem,
            saveTimestamp
        )
    }
}
