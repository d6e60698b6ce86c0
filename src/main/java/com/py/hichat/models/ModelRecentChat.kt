/*
 * Holds a recent-chat response whose code, message and data fields bind to JSON keys through Gson
 * annotations; data has no default.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R

import com.py.hichat.websocket.response.ResponseRecentChatList

data class ModelRecentChat(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: ResponseRecentChatList,
    val strRes: Int = R.string.error_unknown_error,
)
