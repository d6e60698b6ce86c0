/*
 * Gson-mapped video league response: code, message, payload and a fallback string resource.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R

/**
 * Since every property has a default, Kotlin generates a no-argument constructor.
 */
data class ModelVideoLeague (
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: VideoLeagueData = VideoLeagueData(),

    @SerializedName("strRes") // 默认文案的字符串资源 id
    var strRes: Int = R.string.error_unknown_error

    )
