package com.py.hichat.models

import annotations.JsonKey

/**
 * Every field has a default, so an instance can be built with no arguments; matchId and liveType
 * start at -1 until set.
 */
data class LeagueMatchData(
    // 比赛 id
    @JsonKey("matchId")
    var matchId: Int = -1,
    @JsonKey("liveType")
    var liveType: Int = -1,
    // 联赛名称
    @JsonKey("competition")
    var competition: String = "",
    @JsonKey("startTime")
    var startTime: Long = 0L,
    // 日期
    @JsonKey("startDate")
    var startDate: String = "",

    @JsonKey("homeTeam")
    var homeTeam: HomeTeam = HomeTeam(),

    @JsonKey("awayTeam")
    var awayTeam: AwayTeam = AwayTeam(),

    @JsonKey("liveStatus")
    var liveStatus: String = "",
    @JsonKey("marketCode")
    var marketCode: String = "",
    @JsonKey("marketGroupList")
    var marketGroupList: ArrayList<MarketGroupList> = arrayListOf(),

    //非接口字段，用于列表是否第一个item
    var isFirstItem: Boolean = false
)
