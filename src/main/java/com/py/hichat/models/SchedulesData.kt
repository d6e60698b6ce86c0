/*
 * Holds one page of schedule results parsed by Gson: paging counters plus that page's
 * SchedulesList entries.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The paging counters stay -1 when their keys are absent, and list starts out empty.
 */
data class SchedulesData(
    @field:SerializedName("pageNum") var pageNum: Int = -1,
    @field:SerializedName("pageSize") var pageSize: Int = -1,
    @field:SerializedName("totalPage") var totalPage: Int = -1,
    @field:SerializedName("total") var total: Int = -1,
    @field:SerializedName("list") var list: ArrayList<SchedulesList> = ArrayList()
):Serializable
