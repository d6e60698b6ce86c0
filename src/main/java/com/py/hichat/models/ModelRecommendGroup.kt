/*
 * Holds a recommended-group response for Gson, with code starting at 9999 and data at an empty
 * list.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R

import java.io.Serializable
import java.util.ArrayList

/**
 * Implements Serializable so the whole response, list included, can go through Java serialization.
 */
data class ModelRecommendGroup(
    @SerializedName("code")
    var code: Int = 9999,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: ArrayList<RecommendGroupDataItem> = arrayListOf(),
    var strRes: Int = R.string.error_unknown_error,
) : Serializable
