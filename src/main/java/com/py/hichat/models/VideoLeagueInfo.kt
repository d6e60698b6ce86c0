/*
 * Holds one league entry's id, live type, full and short names, and hot flag; absent keys keep the
 * empty or false defaults.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class VideoLeagueInfo(
    @SerializedName("leagueId")
    var leagueId: String="",

    @SerializedName("liveType")
    var liveType: String="",

    @SerializedName("name")
    var name: String = "",

    @SerializedName("shortName")
    var shortName:String = "",

    @SerializedName("isHot")
    var isHot:Boolean = false,
)
