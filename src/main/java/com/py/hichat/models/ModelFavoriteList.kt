/*
 * Gson-mapped favorites response with a list of mini-program items and, by default, the
 * fetch-failed string resource.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R

data class ModelFavoriteList(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    var data: ArrayList<MiniProgramItem> = ArrayList(),
    val strRes: Int = R.string.fetch_failed,
)
