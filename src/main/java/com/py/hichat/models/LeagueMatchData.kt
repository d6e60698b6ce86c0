/*
 * One match record for Gson to fill from JSON, each key named by @SerializedName; since every
 * parameter has a default, a key missing from the response leaves -1, 0L, an empty string, a new
 * team object or an empty list.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class LeagueMatchData(
    // 比赛 id
    @SerializedName("matchId")
    var matchId: Int = -1,
    @SerializedName("liveType")
    var liveType: Int = -1,
    // 联赛名称
    @SerializedName("competition")
    var competition: String = "",
    @SerializedName("startTime")
    var startTime: Long = 0L,
    // 日期
    @SerializedName("startDate")
    var startDate: String = "",

    @SerializedName("homeTeam")
    var homeTeam: HomeTeam = HomeTeam(),

    @SerializedName("awayTeam")
    var awayTeam: AwayTeam = AwayTeam(),

    @SerializedName("liveStatus")
    var liveStatus: String = "",
    @SerializedName("marketCode")
    var marketCode: String = "",
    @SerializedName("marketGroupList")
    var marketGroupList: ArrayList<MarketGroupList> = arrayListOf(),

    //非接口字段，用于列表是否第一个item
    var isFirstItem: Boolean = false
)
