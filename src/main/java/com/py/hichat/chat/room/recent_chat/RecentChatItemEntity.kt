/*
 * Room table row holding one RecentChatItem, keyed by fromChatId, with an optional update time.
 */
package com.py.hichat.chat.room.recent_chat

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.py.hichat.websocket.response.RecentChatItem

@Entity
class RecentChatItemEntity (
    var mRecentChatItem: RecentChatItem,
    val updateTime: Long?,
    @PrimaryKey val fromChatId: String,
)
