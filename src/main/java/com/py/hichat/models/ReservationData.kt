package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor;
 * reservationStatus stays -1 until set.
 */
data class ReservationData(
    @field:b_2("reservationId") var reservationId: String = "",
    @field:b_2("matchId") var matchId: String = "",
    @field:b_2("liveType") var liveType: String = "",
    @field:b_2("competition") var competition: String = "",
    @field:b_2("startTime") var startTime: Long = 0,
    @field:b_2("startDate") var startDate: String = "",
    @field:b_2("homeTeam") var homeTeam: HomeTeam = HomeTeam(),
    @field:b_2("awayTeam") var awayTeam: AwayTeam = AwayTeam(),
    @field:b_2("reservationStatus")    var reservationStatus : Int = -1
)
