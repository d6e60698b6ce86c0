/*
 * The same paged shape as LiveStreamList, holding LiveStreamProgram entries instead.
 */
package com.py.hichat.models

data class LiveStreamProgramList(
    val list: MutableList<LiveStreamProgram> = mutableListOf(),
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val total: Long = 0,
    val totalPage: Int = 0
)
