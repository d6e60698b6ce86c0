package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so this builds with no arguments.
 */
data class ModelLiveSchedules(
    @SerializedName("code")var code: Int = -1,
    @SerializedName("message")var message: String = "",
    @SerializedName("data")var data: SchedulesData = SchedulesData(),
    val strRes: Int = 2131951902
): Serializable
