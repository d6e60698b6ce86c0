/*
 * Gson-mapped pinned chat history entry tying a history id and chat payload to source and target
 * chat ids, with optional media size and local display flags for playback, date grouping, customer
 * service and contact details.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ModelPinHistory (
    @SerializedName("chatType")
    val chatType :String,
    @SerializedName("forChatId")
    val forChatId :String,
    @SerializedName("toChatId")
    val toChatId :String,
    @SerializedName("historyId")
    val historyId :String,
    @SerializedName("isRead")
    val isRead :Boolean,
    @SerializedName("sendTime")
    val sendTime :String,
    @SerializedName("sendTimestamp")
    val sendTimestamp :Long = 0,
    @SerializedName("chat")
    val chat :PinHistoryChat,
    @SerializedName("height")
    var height: Int? = 0,
    @SerializedName("width")
    var width: Int? = 0,
    var isPlayingAudio: Boolean? = null,

    ) {
        /**
         * Declared in the body, so these stay out of equals, hashCode, toString and copy; a copy
         * resets them to these defaults.
         */
        var isCustomerService: Boolean = false
        var isDateFirstItem: Boolean = false
        var contactName: String? = ""
        var contactIcon: String? = ""
    }
