package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage

class ChatItemTimeUpdater(
    private val page: ActivityGroupChatPage,
    private val index: Int
) {
    suspend fun run() {
        // `index` must be valid in `page.chatHistory`, and `sendTime` must parse as a Long; otherwise
        // `toLong` throws.
        ActivityGroupChatPage.saveHistoryItem(page, page.chatHistory[index], page.chatHistory[index].sendTime.toLong())
    }
}
