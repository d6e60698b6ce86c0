package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Equality and hashCode cover every constructor property, including the mutable send and playback
 * flags, so changing one changes equals. Java serialization also needs Chat and ReplyChat to be
 * Serializable.
 */
data class HistoryItem(
    @SerializedName("chatType")
    val chatType: String,
    @SerializedName("forChatId")
    val forChatId: String,
    @SerializedName("toChatId")
    val toChatId: String,
    @SerializedName("fromChatId")
    val fromChatId: String,
    @SerializedName("historyId")
    val historyId: String,
    @SerializedName("isRead")
    var isRead: Boolean,
    @SerializedName("isRemove")
    val isRemove: Boolean,
    @SerializedName("sendTime")
    var sendTime: String,
    @SerializedName("targetId")
    var targetId: String?,
    @SerializedName("chat")
    val chat: Chat,
    @SerializedName("replyChat")
    val replyChat: ReplyChat?,
    @SerializedName("height")
    var height: Int? = 0,
    @SerializedName("width")
    var width: Int? = 0,
    var isAdmin : Boolean,
    var isManager : Boolean,
    var isPlayingAudio : Boolean? = null,
    var isSendFail : Boolean = false,
    var isSending  : Boolean = false,
    var isSendImage  : Boolean = false,
    var sendContactName  : String?,
    var sendContactIcon  : String?

): Serializable {
    // Not part of equals/hashCode/toString; set by the list when grouping by date
    var isDateFirstItem = false
    // The base a voice message's row timer runs from while it plays, kept across rebinds
    var audioChronometerBase = 0L
}
