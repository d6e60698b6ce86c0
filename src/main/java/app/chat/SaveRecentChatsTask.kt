/*
 * Mirrors a recent-chat list response into the fragment's local database, with one row per chat
 * keyed by toChatId, and then reloads the fragment's history.
 */
package app.chat

import com.py.hichat.websocket.response.ResponseRecentChatList
import chat.recent.RecentChatRow

class SaveRecentChatsTask(
    private val response: ResponseRecentChatList,
    private val frag: RecentChatFragment
) {
    suspend operator fun invoke() {
        response.recentChat.indices.forEach { i ->
            if (response.recentChat[i].isDeleted) {
                // Chats flagged as deleted are removed by key instead of stored.
                frag.mRecentChatDatabase.recentChatDao.deleteByKey(response.recentChat[i].toChatId)
            } else {
                frag.mRecentChatDatabase.recentChatDao.insertRecentChat(
                    RecentChatRow(
                        response.recentChat[i],
                        response.recentChat[i].lastChatTime.toLong(),
                        response.recentChat[i].isPin,
                        response.recentChat[i].pinTime?.toLong(),
                        response.recentChat[i].toChatId
                    )
                )

            }
        }

        frag.loadHistory()
    }

}
