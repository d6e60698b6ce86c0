package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null Strings, sendTime included; each carries b_2 with its own property name.
 */
data class Chat(
    @field:b_2("historyId") val historyId: String,
    @field:b_2("id") val id: String,
    @field:b_2("chatType") val chatType: String,
    @field:b_2("platformCode") val platformCode: String,
    @field:b_2("forChatId") val forChatId: String,
    @field:b_2("fromChatId") val fromChatId: String,
    @field:b_2("toChatId") val toChatId: String,
    @field:b_2("sendTime") val sendTime: String,
    @field:b_2("text") val text: String
)
