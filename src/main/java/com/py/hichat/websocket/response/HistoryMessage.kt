package com.py.hichat.websocket.response

import Q8.b_2
import java.io.Serializable

/**
 * Serializable, so every HistoryItem in list must be serializable too, or writing the object
 * fails.
 */
data class HistoryMessage (
    @b_2("pageNum")
    val pageNum: Int,
    @b_2("pageSize")
    val pageSize: Int,
    @b_2("totalPage")
    val totalPage: Int,
    @b_2("total")
    val total: Int,
    @b_2("list")
    val list: List<HistoryItem>,
) : Serializable
