package com.py.hichat.websocket.response

import Q8.b_2

/**
 * isRead and isRemove are strings, not booleans. The send time is held both as text and as a Long
 * timestamp.
 */
data class LastChatHistory(
        @b_2("chatType") val chatType: String,  //聊天類型
        @b_2("forChatId")  val forChatId: String,  //目標ID
        @b_2("toChatId")  val toChatId: String,
        @b_2("historyId") val historyId: String,
        @b_2("isRead") val isRead: String,
        @b_2("isRemove") val isRemove: String,
        @b_2("sendTime") val sendTime: String,
        @b_2("sendTimestamp") val sendTimestamp: Long,
        @b_2("chat") val chat: Chat,
)
