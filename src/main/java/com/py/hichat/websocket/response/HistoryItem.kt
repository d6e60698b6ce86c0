package com.py.hichat.websocket.response

import json.JsonName
import java.io.Serializable

/**
 * Equality and hashCode cover every constructor property, including the mutable send and playback
 * flags, so changing one changes equals. Java serialization also needs Chat and ReplyChat to be
 * Serializable.
 */
data class HistoryItem(
    @JsonName("chatType")
    val chatType: String,
    @JsonName("forChatId")
    val forChatId: String,
    @JsonName("toChatId")
    val toChatId: String,
    @JsonName("fromChatId")
    val fromChatId: String,
    @JsonName("historyId")
    val historyId: String,
    @JsonName("isRead")
    var isRead: Boolean,
    @JsonName("isRemove")
    val isRemove: Boolean,
    @JsonName("sendTime")
    var sendTime: String,
    @JsonName("targetId")
    var targetId: String?,
    @JsonName("chat")
    val chat: Chat,
    @JsonName("replyChat")
    val replyChat: ReplyChat?,
    @JsonName("height")
    var height: Int? = 0,
    @JsonName("width")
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
}
