/*
 * Holds one page of live stream history records with its paging counters.
 */
package com.py.hichat.models

data class LiveStreamHistoryList(
    val list: MutableList<LiveStreamHistory>  = mutableListOf(),
    val pageNum: Int  = 0,
    val pageSize: Int  = 0,
    val total: Long  = 0,
    val totalPage: Int  = 0
)
