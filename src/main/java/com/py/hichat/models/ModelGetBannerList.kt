package com.py.hichat.models

import Q8.b_2
import com.py.hichat.R
import java.io.Serializable

/**
 * Defaults to code 500; BannerListData must be Serializable for data to serialize.
 */
data class ModelGetBannerList(
    @b_2("code")
    val code: Int = 500,
    @b_2("message")
    val message: String = "",
    @b_2("data")
    var data: ArrayList<BannerListData> = ArrayList(),
    val strRes: Int = R.string.fetch_failed,
):Serializable
