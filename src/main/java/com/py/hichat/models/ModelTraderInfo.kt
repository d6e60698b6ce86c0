/*
 * Holds one trader's details as read-only values: text as String, numbers as Int, Long or Double,
 * one flag as Boolean, and a DataRoiCurve list.
 */
package com.py.hichat.models

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and unset
 * fields stay zero, false, empty or emptyList().
 */
data class ModelTraderInfo(

    val currentFollowers: Int = 0,
    val exchangeName: String = "",
    val exchangeTraderAvatarUrl: String = "",
    val exchangeTraderId: String = "",
    val exchangeTraderName: String = "",
    val fameExCopyTradingPath: String = "",
    val hasBindingGroup: Boolean = false,
    val leadDays: Int = 0,
    val leadStatus: Int = 0,
    val maximumFollowers: Int = 0,
    val roiCurve30d: List<DataRoiCurve> = emptyList(),
    val roiMonthly: Double = 0.0,
    val shareRatio: Double = 0.0,
    val status: Int = 0,
    val totalPnl: Double = 0.0,
    val traderId: Long = 0,
    val weight: Int = 0,
    val winRate: Double = 0.0
)
