/*
 * Holds eight mutable Boolean flags, each mapped by Gson to a same-named JSON key.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to true, so Kotlin generates a no-argument constructor and Gson leaves
 * absent keys true.
 */
data class Setting(
        @SerializedName("hint") var hint: Boolean = true,
        @SerializedName("privateMessage") var privateMessage: Boolean = true,
        @SerializedName("groupInvite") var groupInvite: Boolean = true,
        @SerializedName("ring") var ring: Boolean = true,
        @SerializedName("vibrate") var vibrate: Boolean = true,
        @SerializedName("sound") var sound: Boolean = true,
        @SerializedName("privateSound") var privateSound: Boolean = true,
        @SerializedName("groupSound") var groupSound: Boolean = true
)
