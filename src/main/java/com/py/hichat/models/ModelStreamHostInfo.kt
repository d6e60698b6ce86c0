package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R
import java.io.Serializable

/**
 * Not a data class, so equality is identity; strRes has no @SerializedName.
 */
class ModelStreamHostInfo(
    @field:SerializedName("code")
    val code: Int,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("data")
    var data: StreamHostData = StreamHostData(),
    val strRes: Int = R.string.stream_err_des,
) : Serializable
