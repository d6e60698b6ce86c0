package com.py.hichat.models

import json.JsonName

/**
 * data is a reassignable list that starts empty when omitted.
 */
data class ModelMiniProgram(
    @JsonName("code")val code: Int,
    @JsonName("message")val message: String,
    @JsonName("data")var data: ArrayList<MiniProgramItem> = ArrayList(),
    val strRes: Int = 2131951972
)
