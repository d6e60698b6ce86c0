package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 回复所消息
 */
data class ReplyChat(
    @SerializedName("historyId") val historyId: String,
    @SerializedName("id") val id: String,
    @SerializedName("chatType") val chatType: String,
    @SerializedName("platformCode") val platformCode: String,
    @SerializedName("forChatId") val forChatId: String,
    @SerializedName("fromChatId") val fromChatId: String,
    @SerializedName("toChatId") val toChatId: String,
    @SerializedName("sendTime") val sendTime: String,
    @SerializedName("text") var text: String,
    @SerializedName("fileSize") var fileSize: String? = "",
    @SerializedName("videoSeconds") var videoSeconds: Int = 0,
    @SerializedName("firstScreen") var firstScreen: String = "",
    @SerializedName("fromChatNickname") var fromChatNickname: String = "",
    @SerializedName("fromChatGroupNumber") var fromChatGroupNumber: String? = "",
    @SerializedName("fromChatGroupNickname") var fromChatGroupNickname: String?,
    var audioDuration: Long = 0L
) : Serializable
