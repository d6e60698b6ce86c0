/*
 * Holds one match reservation parsed by Gson. Every parameter has a default, so Kotlin also
 * generates a no-argument constructor, and any key missing from the JSON keeps its default value.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class ReservationData(
    @field:SerializedName("reservationId") var reservationId: String = "",
    @field:SerializedName("matchId") var matchId: String = "",
    @field:SerializedName("liveType") var liveType: String = "",
    @field:SerializedName("competition") var competition: String = "",
    @field:SerializedName("startTime") var startTime: Long = 0,
    @field:SerializedName("startDate") var startDate: String = "",
    @field:SerializedName("homeTeam") var homeTeam: HomeTeam = HomeTeam(),
    @field:SerializedName("awayTeam") var awayTeam: AwayTeam = AwayTeam(),
    @field:SerializedName("reservationStatus")    var reservationStatus : Int = -1
)
