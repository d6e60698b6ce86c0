/*
 * Holds one websocket response payload, with each JSON key bound to the same-named property
 * through Gson's SerializedName, so renaming a Kotlin property keeps its wire key. Every field is
 * a string, even count-like ones such as pageSize, minute and fileSize, except containDeleted, a
 * boolean, and ratings, a list.
 */
package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets equals, hashCode, copy and toString over all constructor properties.
 * Only ratings has a default, an empty list, so constructing it in code requires every other
 * value.
 */
data class ResponseRatings(
    @SerializedName("historyId") var historyId: String,
    @SerializedName("id") var id: String,
    @SerializedName("chatType") var chatType: String,
    @SerializedName("platformCode") var platformCode: String,
    @SerializedName("forChatId") var forChatId: String,
    @SerializedName("fromChatId") var fromChatId: String,
    @SerializedName("toChatId") var toChatId: String,
    @SerializedName("sendTime") var sendTime: String,
    @SerializedName("token") var token: String,
    @SerializedName("tokenType") var tokenType: String,
    @SerializedName("deviceId") var deviceId: String,
    @SerializedName("text") var text: String,
    @SerializedName("targetId") var targetId: String,
    @SerializedName("targetArray") var targetArray: String,
    @SerializedName("banUser") var banUser: String,
    @SerializedName("minute") var minute: String,
    @SerializedName("replyHistoryId") var replyHistoryId: String,
    @SerializedName("createTime") var createTime: String,
    @SerializedName("pageSize") var pageSize: String,
    @SerializedName("version") var version: String,
    @SerializedName("memberId") var memberId: String,
    @SerializedName("fileSize") var fileSize: String,
    @SerializedName("containDeleted") var containDeleted: Boolean,
    @SerializedName("lastTime") var lastTime: String,
    @SerializedName("ratings") var ratings: ArrayList<Ratings> = arrayListOf()
)
