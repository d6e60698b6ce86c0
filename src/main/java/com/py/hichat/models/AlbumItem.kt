/*
 * Gson model for one album entry. Every field has a default, so a key missing from the JSON keeps
 * that value. Serializable lets it travel in a Bundle or Intent extra. fileSize is kept as a
 * string, not a number.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AlbumItem(
    @SerializedName("historyId")
    var historyId: String = "",

    @SerializedName("chatType")
    var chatType: String = "",

    @SerializedName("sendTime")
    var sendTime: Long = 0,

    @SerializedName("text")
    var text: String = "",

    @SerializedName("downloadUrl")
    var downloadUrl: String = "",

    @SerializedName("fileSize")
    var fileSize: String = "",

    @SerializedName("videoSeconds")
    var videoSeconds: Long = 0,

    @SerializedName("firstScreen")
    var firstScreen: String = ""
) : Serializable
