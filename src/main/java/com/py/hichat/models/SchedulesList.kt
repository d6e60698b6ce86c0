package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization also needs HomeTeam, AwayTeam and LiveList to be serializable.
 */
data class SchedulesList(
    @field:b_2("matchId") var matchId: String = "",
    @field:b_2("liveType") var liveType: String = "",
    @field:b_2("competition") var competition: String = "",
    @field:b_2("startTime") var startTime: Long = 0,
    @field:b_2("liveStatus") var liveStatus: Int = -1,
    @field:b_2("isReserved") var isReserved: Boolean = false,
    @field:b_2("reservationId") var reservationId: String? = "",
    @field:b_2("homeTeam") var homeTeam: HomeTeam = HomeTeam(),
    @field:b_2("awayTeam") var awayTeam: AwayTeam = AwayTeam(),
    @field:b_2("liveList") var liveList: ArrayList<LiveList> = ArrayList()
):Serializable
