package com.py.hichat.websocket.response

import json.JsonKey

/**
 * Flags and counters such as isRead, canSendMessage, pageNum and pageSize are held as Strings, so
 * callers must parse them before comparing or doing arithmetic. recentChat is non-null, so it
 * holds zero or more items.
 */
data class ResponseRecentChatList(
    @JsonKey("historyId") val historyId: String,
    @JsonKey("id") val id: String,
    @JsonKey("chatType") val chatType: String,
    @JsonKey("forChatId") val forChatId: String,
    @JsonKey("fromChatId") val fromChatId: String,
    @JsonKey("toChatId") val toChatId: String,
    @JsonKey("sendTime") val sendTime: String,
    @JsonKey("token") val token: String,
    @JsonKey("tokenType") val tokenType: String,
    @JsonKey("text") val text: String,
    @JsonKey("isRead") val isRead: String,
    @JsonKey("targetId") val targetId: String,
    @JsonKey("deviceId") val deviceId: String,
    @JsonKey("recentChat") val recentChat: List<RecentChatItem>,
    @JsonKey("historyMessage") val historyMessage: String,
    @JsonKey("createTime") val createTime: String,
    @JsonKey("chatUser") val chatUser: String,
    @JsonKey("canSendMessage") val canSendMessage: String,
    @JsonKey("pageNum") val pageNum: String,
    @JsonKey("pageSize") val pageSize: String
)
