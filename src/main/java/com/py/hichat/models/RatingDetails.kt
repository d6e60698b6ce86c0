/*
 * Holds one page of ticket ratings parsed by Gson: pageNum and pageSize locate the page, and
 * totalPage and total count across all pages.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RatingDetails(
    @SerializedName("pageNum")
    var pageNum: Int,
    @SerializedName("pageSize")
    var pageSize: Int,
    @SerializedName("totalPage")
    var totalPage: Int,
    @SerializedName("total")
    var total: Int,
    @SerializedName("list")
    var list: ArrayList<RateList> = arrayListOf()
)
