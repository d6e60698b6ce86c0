package com.py.hichat.models

import serialization.FieldName

/**
 * isHot defaults to false, and every string field defaults to empty.
 */
data class VideoLeagueInfo(
    @FieldName("leagueId")
    var leagueId: String="",

    @FieldName("liveType")
    var liveType: String="",

    @FieldName("name")
    var name: String = "",

    @FieldName("shortName")
    var shortName:String = "",

    @FieldName("isHot")
    var isHot:Boolean = false,
)
