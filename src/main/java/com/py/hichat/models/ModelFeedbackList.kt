package com.py.hichat.models

import Q8.b_2
import com.py.hichat.R
import java.io.Serializable

/**
 * Serializable, so ItemFeedback must also be Serializable for data to serialize.
 */
data class ModelFeedbackList(
    @b_2("code")
    val code: Int,
    @b_2("message")
    val message: String,
    @b_2("data")
    var data: ArrayList<ItemFeedback> = ArrayList(),
    val strRes: Int = R.string.fetch_failed,
):Serializable
