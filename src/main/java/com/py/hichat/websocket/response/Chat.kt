/*
 * Holds one chat message as Gson parses it from the websocket server, including an embedded
 * ContactCard. Many properties are vars, so code can change them after parsing. The class is
 * Serializable, so a whole message can go through Java serialization.
 */
package com.py.hichat.websocket.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each annotated property reads the JSON key spelled in its annotation. The last four have no
 * annotation, so Gson matches them by their property names when the JSON carries such keys.
 */
data class Chat(
    @SerializedName("historyId") val historyId: String,
    @SerializedName("id") val id: String,
    @SerializedName("chatType") val chatType: String,
    @SerializedName("platformCode") val platformCode: String,
    @SerializedName("forChatId") val forChatId: String,
    @SerializedName("fromChatId") val fromChatId: String,
    @SerializedName("toChatId") val toChatId: String,
    @SerializedName("sendTime") val sendTime: String,
    @SerializedName("sendTimestamp") var sendTimestamp: Long?,

    @SerializedName("text") var text: String,
    @SerializedName("fileSize") var fileSize: String? = "",
    @SerializedName("contactCard") val contactCard: ContactCard,
    @SerializedName("fromChatNickname") var fromChatNickname: String = "",
    @SerializedName("fromChatGroupNumber") var fromChatGroupNumber: String? = "",
    @SerializedName("fromChatGroupNickname") var fromChatGroupNickname: String?,
    @SerializedName("firstScreen") var firstScreen: String = "",
    @SerializedName("videoSeconds") var videoSeconds: Long = 0,
    var displayNickname: String = "",
    var audioDuration: Long = 0,
    var isSelected: Boolean = false,
    var isForwardMsg: Boolean = false
) : Serializable {
    // The code the server gives each voice message (absent on other messages); received ones are
    // counted once per code
    @SerializedName("audioMemberCode") private var memberCode: String? = null
    /**
     * Gives public read-only access to the private field and returns an empty string instead of
     * null when the key was missing, so callers can compare codes without null checks.
     */
    val audioMemberCode: String get() = memberCode ?: ""
}
