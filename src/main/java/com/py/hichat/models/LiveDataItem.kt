package com.py.hichat.models

import annotations.JsonKey

data class LiveDataItem(
    @JsonKey("id")
    var id: String = "",
    @JsonKey("match_id")
    var matchId: String = "",
    @JsonKey("title")
    var title: String = "",
    // 封面
    @JsonKey("thumb")
    var thumb: String = "",
    // 直播流地址
    @JsonKey("stream")
    var stream: String = "",
    // 主播昵称
    @JsonKey("user_nickname")
    var userNickname: String = "",
    @JsonKey("iszr")
    var iszr: Boolean = false,
    // 直播-PC (m3u8)
    @JsonKey("live_m3u8")
    var x9livePc: String = "",
    //  直播-H5 (flv)
    @JsonKey("live_flv")
    var x9liveH5: String = "",
    // 人气值
    @JsonKey("heat")
     var heat: String = "",
    var isSelected: Boolean = false
)
