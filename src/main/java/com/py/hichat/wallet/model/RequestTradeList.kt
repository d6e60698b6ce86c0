/*
 * Groups paging values, start and end times and a trade type.
 */
package com.py.hichat.wallet.model

data class RequestTradeList(
    val endTime: Long,
    val page: Int,
    val pageSize: Int,
    val startTime: Long,
    val tradeType: Int
)
