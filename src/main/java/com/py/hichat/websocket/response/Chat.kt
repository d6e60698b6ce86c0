package com.py.hichat.websocket.response

import json.JsonName
import java.io.Serializable

data class Chat(
    @JsonName("historyId") val historyId: String,
    @JsonName("id") val id: String,
    @JsonName("chatType") val chatType: String,
    @JsonName("platformCode") val platformCode: String,
    @JsonName("forChatId") val forChatId: String,
    @JsonName("fromChatId") val fromChatId: String,
    @JsonName("toChatId") val toChatId: String,
    @JsonName("sendTime") val sendTime: String,
    @JsonName("sendTimestamp") var sendTimestamp: Long?,

    @JsonName("text") var text: String,
    @JsonName("fileSize") var fileSize: String? = "",
    @JsonName("contactCard") val contactCard: ContactCard,
    @JsonName("fromChatNickname") var fromChatNickname: String = "",
    @JsonName("fromChatGroupNumber") var fromChatGroupNumber: String? = "",
    @JsonName("fromChatGroupNickname") var fromChatGroupNickname: String?,
    @JsonName("firstScreen") var firstScreen: String = "",
    @JsonName("videoSeconds") var videoSeconds: Long = 0,
    var displayNickname: String = "",
    var audioDuration: Long = 0,
    var isSelected: Boolean = false,
    var isForwardMsg: Boolean = false
) : Serializable
