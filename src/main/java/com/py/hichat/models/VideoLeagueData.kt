package com.py.hichat.models

import serialization.FieldName

/**
 * Each category list defaults to its own new empty ArrayList per instance; marketCode defaults to
 * an empty string.
 */
data class VideoLeagueData(
    @FieldName("marketCode")
    var marketCode: String="",

    @FieldName("football")
    var football: ArrayList<VideoLeagueInfo> = arrayListOf(),

    @FieldName("basketball")
    var basketball: ArrayList<VideoLeagueInfo> = arrayListOf(),

    @FieldName("gaming")
    var gaming: ArrayList<VideoLeagueInfo> = arrayListOf(),

    @FieldName("hot")
    var hot: ArrayList<VideoLeagueInfo> = arrayListOf(),

    @FieldName("recommendation")
    var recommendation:ArrayList<VideoLeagueInfo> = arrayListOf(),
    )
