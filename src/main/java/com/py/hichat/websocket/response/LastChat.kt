/*
 * One latest-chat record that Gson decodes by the keys in the annotations.
 */
package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName

/**
 * Only text is declared nullable, but Gson fills fields by reflection, so a missing key can still
 * leave a non-null String null at runtime.
 */
data class LastChat(
        @SerializedName("historyId") val historyId: String,
        @SerializedName("id") val id: String,
        @SerializedName("chatType") val chatType: String,
        @SerializedName("platformCode") val platformCode: String,
        @SerializedName("forChatId")  val forChatId: String,  //目標ID
        @SerializedName("fromChatId")  val fromChatId: String,  //來源ID
        @SerializedName("toChatId")  val toChatId: String,    //接收對象ID
        @SerializedName("sendTime") val sendTime: String,
        @SerializedName("text")  val text: String?,
)
