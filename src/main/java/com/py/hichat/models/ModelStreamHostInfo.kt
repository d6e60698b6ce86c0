package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R
import java.io.Serializable

/**
 * Not a data class, so equality is identity; strRes has no b_2 name.
 */
class ModelStreamHostInfo(
    @field:b_2("code")
    val code: Int,
    @field:b_2("message")
    val message: String,
    @field:b_2("data")
    var data: StreamHostData = StreamHostData(),
    val strRes: Int = R.string.stream_err_des,
) : Serializable
