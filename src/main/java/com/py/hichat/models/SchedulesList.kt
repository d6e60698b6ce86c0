/*
 * Holds one scheduled match from a schedules page, with its reservation state, its two teams and
 * its LiveList entries. Java serialization of this object succeeds only if HomeTeam, AwayTeam and
 * LiveList are Serializable too.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * reservationId is the only nullable field, so readers must handle both null and the empty-string
 * default. isReserved comes from a separate key that nothing here keeps in step with it, and
 * liveStatus stays -1 when its key is absent.
 */
data class SchedulesList(
    @field:SerializedName("matchId") var matchId: String = "",
    @field:SerializedName("liveType") var liveType: String = "",
    @field:SerializedName("competition") var competition: String = "",
    @field:SerializedName("startTime") var startTime: Long = 0,
    @field:SerializedName("liveStatus") var liveStatus: Int = -1,
    @field:SerializedName("isReserved") var isReserved: Boolean = false,
    @field:SerializedName("reservationId") var reservationId: String? = "",
    @field:SerializedName("homeTeam") var homeTeam: HomeTeam = HomeTeam(),
    @field:SerializedName("awayTeam") var awayTeam: AwayTeam = AwayTeam(),
    @field:SerializedName("liveList") var liveList: ArrayList<LiveList> = ArrayList()
):Serializable
