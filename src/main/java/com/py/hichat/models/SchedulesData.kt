package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Paging counters default to -1, so an unset value differs from zero.
 */
data class SchedulesData(
    @field:b_2("pageNum") var pageNum: Int = -1,
    @field:b_2("pageSize") var pageSize: Int = -1,
    @field:b_2("totalPage") var totalPage: Int = -1,
    @field:b_2("total") var total: Int = -1,
    @field:b_2("list") var list: ArrayList<SchedulesList> = ArrayList()
):Serializable
