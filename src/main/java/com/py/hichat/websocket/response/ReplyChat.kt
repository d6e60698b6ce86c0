package com.py.hichat.websocket.response

import Q8.b_2
import java.io.Serializable

/**
 * 回复所消息
 */
data class ReplyChat(
    @b_2("historyId") val historyId: String,
    @b_2("id") val id: String,
    @b_2("chatType") val chatType: String,
    @b_2("platformCode") val platformCode: String,
    @b_2("forChatId") val forChatId: String,
    @b_2("fromChatId") val fromChatId: String,
    @b_2("toChatId") val toChatId: String,
    @b_2("sendTime") val sendTime: String,
    @b_2("text") var text: String,
    @b_2("fileSize") var fileSize: String? = "",
    @b_2("videoSeconds") var videoSeconds: Int = 0,
    @b_2("firstScreen") var firstScreen: String = "",
    @b_2("fromChatNickname") var fromChatNickname: String = "",
    @b_2("fromChatGroupNumber") var fromChatGroupNumber: String? = "",
    @b_2("fromChatGroupNickname") var fromChatGroupNickname: String?,
    var audioDuration: Long = 0L
) : Serializable
