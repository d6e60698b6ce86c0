/*
 * Holds one live stream entry that Gson maps from JSON. Every field defaults to an empty string,
 * and the class is Serializable so a whole entry can be passed along.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveList(
    @SerializedName("id")
    var id: String ="",
    @SerializedName("nickname")
    var nickname: String ="",
    @SerializedName("avatar")
    var avatar: String ="",
    @SerializedName("title")
    var title: String ="",
    @SerializedName("thumb")
    var thumb: String =""
): Serializable
