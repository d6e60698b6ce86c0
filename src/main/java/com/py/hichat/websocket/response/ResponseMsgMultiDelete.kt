package com.py.hichat.websocket.response

import json.JsonName

data class ResponseMsgMultiDelete(
        @JsonName("historyId") val historyId: String,
        @JsonName("id") val id: String,
        @JsonName("chatType") val chatType: String,
        @JsonName("platformCode") val platformCode: String,
        @JsonName("forChatId") val forChatId: String,
        @JsonName("fromChatId") val fromChatId: String,
        @JsonName("toChatId") val toChatId: String,
        @JsonName("token") val token: String,
        @JsonName("tokenType") val tokenType: String,
        @JsonName("deviceId") val deviceId: String,
        @JsonName("text") val text: String,
        @JsonName("targetId") val targetId: String,
        @JsonName("targetArray") val targetArray: List<String>?,
        @JsonName("banUser") val banUser: String,
        @JsonName("minute") val minute: String,
        @JsonName("replyHistoryId") val replyHistoryId: String,
        @JsonName("createTime") val createTime: String,
        @JsonName("pageSize") val pageSize: String,
        @JsonName("version") val version: String,
        @JsonName("memberId") val memberId: String
)
