/*
 * Describes one live stream for Gson to fill from JSON, each key named by @SerializedName, with
 * empty strings or false left wherever a key is absent.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * The live_m3u8 and live_flv URLs are read into x9livePc and x9liveH5.
 */
data class LiveDataItem(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("match_id")
    var matchId: String = "",
    @SerializedName("title")
    var title: String = "",
    // 封面
    @SerializedName("thumb")
    var thumb: String = "",
    // 直播流地址
    @SerializedName("stream")
    var stream: String = "",
    // 主播昵称
    @SerializedName("user_nickname")
    var userNickname: String = "",
    @SerializedName("iszr")
    var iszr: Boolean = false,
    // 直播-PC (m3u8)
    @SerializedName("live_m3u8")
    var x9livePc: String = "",
    //  直播-H5 (flv)
    @SerializedName("live_flv")
    var x9liveH5: String = "",
    // 人气值
    @SerializedName("heat")
     var heat: String = "",
    var isSelected: Boolean = false
)
