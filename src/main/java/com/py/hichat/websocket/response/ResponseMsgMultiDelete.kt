/*
 * Holds one websocket response payload decoded with Gson, where each @SerializedName key gives the
 * JSON field that fills the property of the same name.
 */
package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String except targetArray, a nullable list of strings.
 * Numeric-sounding values such as pageSize and minute are held as text, so callers must parse
 * them. As a data class, its equals, hashCode and copy cover all twenty properties.
 */
data class ResponseMsgMultiDelete(
        @SerializedName("historyId") val historyId: String,
        @SerializedName("id") val id: String,
        @SerializedName("chatType") val chatType: String,
        @SerializedName("platformCode") val platformCode: String,
        @SerializedName("forChatId") val forChatId: String,
        @SerializedName("fromChatId") val fromChatId: String,
        @SerializedName("toChatId") val toChatId: String,
        @SerializedName("token") val token: String,
        @SerializedName("tokenType") val tokenType: String,
        @SerializedName("deviceId") val deviceId: String,
        @SerializedName("text") val text: String,
        @SerializedName("targetId") val targetId: String,
        @SerializedName("targetArray") val targetArray: List<String>?,
        @SerializedName("banUser") val banUser: String,
        @SerializedName("minute") val minute: String,
        @SerializedName("replyHistoryId") val replyHistoryId: String,
        @SerializedName("createTime") val createTime: String,
        @SerializedName("pageSize") val pageSize: String,
        @SerializedName("version") val version: String,
        @SerializedName("memberId") val memberId: String
)
