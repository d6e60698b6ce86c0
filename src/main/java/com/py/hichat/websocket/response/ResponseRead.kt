/*
 * Gson-decoded websocket payload for a read message; only chat is declared nullable, so an absent
 * chat object is tolerated.
 */
package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName

data class ResponseRead(
    val historyId: String,
    val id: String,
    val chatType: String,
    val platformCode: String,
    val forChatId: String,
    val fromChatId: String,
    val toChatId: String,
    val sendTime: String,
    @SerializedName("chat") val chat: Chat?,
    val text: String,
)
