package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null Strings, sendTime included; each carries SerializedName with its own property name.
 */
data class Chat(
    @field:SerializedName("historyId") val historyId: String,
    @field:SerializedName("id") val id: String,
    @field:SerializedName("chatType") val chatType: String,
    @field:SerializedName("platformCode") val platformCode: String,
    @field:SerializedName("forChatId") val forChatId: String,
    @field:SerializedName("fromChatId") val fromChatId: String,
    @field:SerializedName("toChatId") val toChatId: String,
    @field:SerializedName("sendTime") val sendTime: String,
    @field:SerializedName("text") val text: String
)
