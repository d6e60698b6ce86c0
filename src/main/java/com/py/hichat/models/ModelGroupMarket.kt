/*
 * Wraps a group-market response made of a code, a message and a list of GroupMarketData.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R
import java.util.ArrayList

/**
 * strRes holds an Android string resource id and defaults to R.string.str_join.
 */
data class ModelGroupMarket(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String = "",
    @SerializedName("data") var data: ArrayList<GroupMarketData> = arrayListOf(),
    @SerializedName("strRes") var strRes: Int = R.string.str_join
)
