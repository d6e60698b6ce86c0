package com.py.hichat.models

import json.JsonName
import java.io.Serializable

/**
 * Every field has a default, so this builds with no arguments.
 */
data class ModelLiveSchedules(
    @JsonName("code")var code: Int = -1,
    @JsonName("message")var message: String = "",
    @JsonName("data")var data: SchedulesData = SchedulesData(),
    val strRes: Int = 2131951902
): Serializable
