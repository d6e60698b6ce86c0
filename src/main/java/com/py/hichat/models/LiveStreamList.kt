/*
 * One page of live stream items with paging counters, all defaulting to empty or zero.
 */
package com.py.hichat.models

data class LiveStreamList(
    val list: MutableList<LiveStreamItem> = mutableListOf(),
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val total: Long = 0,
    val totalPage: Int = 0
)
