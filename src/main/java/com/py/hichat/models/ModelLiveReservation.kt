package com.py.hichat.models

import com.py.hichat.R
import json.JsonField

/**
 * Defaults give code -1, an empty ReservationData and the network-error string.
 */
data class ModelLiveReservation(
    @JsonField("code")
    var code: Int = -1,
    @JsonField("message")
    var message: String = "",
    @JsonField("data")
    var data: ReservationData = ReservationData(),
    val strRes:Int = R.string.str_live_network_error
)
