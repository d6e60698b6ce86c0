package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * data is a reassignable list that starts empty when omitted.
 */
data class ModelMiniProgram(
    @SerializedName("code")val code: Int,
    @SerializedName("message")val message: String,
    @SerializedName("data")var data: ArrayList<MiniProgramItem> = ArrayList(),
    val strRes: Int = 2131951972
)
