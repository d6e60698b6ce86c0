package com.py.hichat.models

import Q8.b_2
import com.py.hichat.R

/**
 * data defaults to an empty list and strRes to fetch_failed.
 */
data class ModelFavoriteList(
    @b_2("code")
    val code: Int,
    @b_2("message")
    val message: String,
    @b_2("data")
    var data: ArrayList<MiniProgramItem> = ArrayList(),
    val strRes: Int = R.string.fetch_failed,
)
