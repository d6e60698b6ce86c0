/*
 * The latest history entry of a chat, with its nested Chat payload, mapped by Gson.
 */
package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName

/**
 * isRead and isRemove are kept as strings, so they are compared as text, not booleans, and
 * sendTimestamp gives the send time as a number.
 */
data class LastChatHistory(
        @SerializedName("chatType") val chatType: String,  //聊天類型
        @SerializedName("forChatId")  val forChatId: String,  //目標ID
        @SerializedName("toChatId")  val toChatId: String,
        @SerializedName("historyId") val historyId: String,
        @SerializedName("isRead") val isRead: String,
        @SerializedName("isRemove") val isRemove: String,
        @SerializedName("sendTime") val sendTime: String,
        @SerializedName("sendTimestamp") val sendTimestamp: Long,
        @SerializedName("chat") val chat: Chat,
)
