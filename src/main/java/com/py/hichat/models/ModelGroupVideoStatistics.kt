/*
 * A response envelope of code, message and VideoStatisticsData. Every field has a default, so it
 * can be built without arguments.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ModelGroupVideoStatistics(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String = "",
    @SerializedName("data") var data: VideoStatisticsData = VideoStatisticsData()
)
