/*
 * Gson-mapped feedback response with a list of feedback items; implementing Serializable lets the
 * object go through Java serialization.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R
import java.io.Serializable

data class ModelFeedbackList(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    var data: ArrayList<ItemFeedback> = ArrayList(),
    val strRes: Int = R.string.fetch_failed,
):Serializable
