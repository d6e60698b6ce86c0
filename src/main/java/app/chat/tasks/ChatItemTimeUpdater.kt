package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage

class ChatItemTimeUpdater(
    private val page: ActivityGroupChatPage,
    private val index: Int
) {
    suspend fun run() {
        // `index` must be valid in `page.mList`, and `sendTime` must parse as a Long; otherwise
        // `toLong` throws.
        ActivityGroupChatPage.addHistoryItem(page, page.mList[index], page.mList[index].sendTime.toLong())
    }
}
