package com.py.hichat.models

import json.JsonName

/**
 * Every field is required and read-only; sendTime stays an unparsed String.
 */
data class ModelMessage(
    @JsonName("chatType") val chatType: String,
    @JsonName("forChatId") val forChatId: String,
    @JsonName("toChatId") val toChatId: String,
    @JsonName("historyId") val historyId: String,
    @JsonName("isRead") val isRead: Boolean,
    @JsonName("isRemove") val isRemove: Boolean,
    @JsonName("sendTime") val sendTime: String,
    @JsonName("chat") val chat: Chat,
    @JsonName("text") val text: String
)
