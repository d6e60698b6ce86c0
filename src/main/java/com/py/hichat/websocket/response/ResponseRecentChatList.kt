/*
 * Holds a recent-chat-list response from the websocket as a Gson-decoded data class, with each
 * property bound to an explicitly named JSON key and the conversations delivered as a list of
 * RecentChatItem.
 */
package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName

/**
 * pageNum, pageSize, isRead and canSendMessage are typed String, so callers must parse them before
 * arithmetic or boolean checks; explicit SerializedName keys keep the JSON mapping fixed if
 * properties are renamed.
 */
data class ResponseRecentChatList(
    @SerializedName("historyId") val historyId: String,
    @SerializedName("id") val id: String,
    @SerializedName("chatType") val chatType: String,
    @SerializedName("forChatId") val forChatId: String,
    @SerializedName("fromChatId") val fromChatId: String,
    @SerializedName("toChatId") val toChatId: String,
    @SerializedName("sendTime") val sendTime: String,
    @SerializedName("token") val token: String,
    @SerializedName("tokenType") val tokenType: String,
    @SerializedName("text") val text: String,
    @SerializedName("isRead") val isRead: String,
    @SerializedName("targetId") val targetId: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("recentChat") val recentChat: List<RecentChatItem>,
    @SerializedName("historyMessage") val historyMessage: String,
    @SerializedName("createTime") val createTime: String,
    @SerializedName("chatUser") val chatUser: String,
    @SerializedName("canSendMessage") val canSendMessage: String,
    @SerializedName("pageNum") val pageNum: String,
    @SerializedName("pageSize") val pageSize: String
)
