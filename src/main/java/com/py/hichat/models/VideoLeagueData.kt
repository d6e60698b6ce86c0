/*
 * Groups VideoLeagueInfo lists under five category keys plus a market code, as parsed by Gson.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, giving a no-argument constructor Gson uses, so absent keys stay
 * empty, not null.
 */
data class VideoLeagueData(
    @SerializedName("marketCode")
    var marketCode: String="",

    @SerializedName("football")
    var football: ArrayList<VideoLeagueInfo> = arrayListOf(),

    @SerializedName("basketball")
    var basketball: ArrayList<VideoLeagueInfo> = arrayListOf(),

    @SerializedName("gaming")
    var gaming: ArrayList<VideoLeagueInfo> = arrayListOf(),

    @SerializedName("hot")
    var hot: ArrayList<VideoLeagueInfo> = arrayListOf(),

    @SerializedName("recommendation")
    var recommendation:ArrayList<VideoLeagueInfo> = arrayListOf(),
    )
