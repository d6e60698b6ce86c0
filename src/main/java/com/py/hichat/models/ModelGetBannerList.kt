/*
 * Gson-mapped banner response; a bare instance holds code 500, an empty message and list, and the
 * fetch-failed string resource.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R
import java.io.Serializable

data class ModelGetBannerList(
    @SerializedName("code")
    val code: Int = 500,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    var data: ArrayList<BannerListData> = ArrayList(),
    val strRes: Int = R.string.fetch_failed,
):Serializable
