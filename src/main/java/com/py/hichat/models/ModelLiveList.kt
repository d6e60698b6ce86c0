/*
 * Response wrapper holding live data items that default to an empty list.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ModelLiveList(
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String,
    @SerializedName("data")
    var data: ArrayList<LiveDataItem> = ArrayList(),
    val strRes:Int
)
