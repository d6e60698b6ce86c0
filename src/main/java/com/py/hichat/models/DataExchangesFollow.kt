/*
 * Holds one follow record linking a leader's profile to amounts, profit, status and type codes and
 * times.
 */
package com.py.hichat.models

/**
 * No field has a default, so every value must be supplied.
 */
data class DataExchangesFollow(
    val assignProfitRate: String,
    val followAmount: String,
    val followDays: Int,
    val followEndTime: Long,
    val followStartTime: Long,
    val followStatus: Int,
    val followType: Int,
    val leaderImgUrl: String,
    val leaderNickName: String,
    val leaderUserId: Long,
    val totalProfit: String
)
