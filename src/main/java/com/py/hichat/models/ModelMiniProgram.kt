/*
 * Holds a mini-program response with a code, a message and MiniProgramItem entries.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R

data class ModelMiniProgram(
    @SerializedName("code")val code: Int,
    @SerializedName("message")val message: String,
    @SerializedName("data")var data: ArrayList<MiniProgramItem> = ArrayList(),
    val strRes: Int = R.string.error_unknown_error
)
