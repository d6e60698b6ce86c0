/*
 * Holds a live-schedules response as a code, a message and a SchedulesData payload, plus a string
 * resource id.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R
import java.io.Serializable

/**
 * Defaults give code -1, an empty message and payload, and a system-error string.
 */
data class ModelLiveSchedules(
    @SerializedName("code")var code: Int = -1,
    @SerializedName("message")var message: String = "",
    @SerializedName("data")var data: SchedulesData = SchedulesData(),
    val strRes: Int = R.string.err_system
): Serializable
