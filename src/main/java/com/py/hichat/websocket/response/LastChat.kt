package com.py.hichat.websocket.response

import Q8.b_2

/**
 * text is the only nullable field. Every other value must be present as a non-null string.
 */
data class LastChat(
        @b_2("historyId") val historyId: String,
        @b_2("id") val id: String,
        @b_2("chatType") val chatType: String,
        @b_2("platformCode") val platformCode: String,
        @b_2("forChatId")  val forChatId: String,  //目標ID
        @b_2("fromChatId")  val fromChatId: String,  //來源ID
        @b_2("toChatId")  val toChatId: String,    //接收對象ID
        @b_2("sendTime") val sendTime: String,
        @b_2("text")  val text: String?,
)
