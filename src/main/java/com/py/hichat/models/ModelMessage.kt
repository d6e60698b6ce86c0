/*
 * Describes one chat message: its chat type, two chat ids, a history id, read and removed flags, a
 * send time kept as a string, a nested Chat and its text.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ModelMessage(
    @SerializedName("chatType") val chatType: String,
    @SerializedName("forChatId") val forChatId: String,
    @SerializedName("toChatId") val toChatId: String,
    @SerializedName("historyId") val historyId: String,
    @SerializedName("isRead") val isRead: Boolean,
    @SerializedName("isRemove") val isRemove: Boolean,
    @SerializedName("sendTime") val sendTime: String,
    @SerializedName("chat") val chat: Chat,
    @SerializedName("text") val text: String
)
