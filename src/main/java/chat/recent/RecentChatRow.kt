/*
 * Holds one recent_chat_item row as RecentChatDao reads and inserts it.
 */
package chat.recent

import com.py.hichat.websocket.response.RecentChatItem

class RecentChatRow(
    val mRecentChatItem: RecentChatItem,
    val updateTime: Long?,
    val isPin: Boolean,
    val pinTime: Long?,
    val fromChatId: String
)
