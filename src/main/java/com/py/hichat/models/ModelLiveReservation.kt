/*
 * Response wrapper for reservation data; code defaults to -1 and strRes to the live network-error
 * string.
 */
package com.py.hichat.models

import com.py.hichat.R
import com.google.gson.annotations.SerializedName

data class ModelLiveReservation(
    @SerializedName("code")
    var code: Int = -1,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: ReservationData = ReservationData(),
    val strRes:Int = R.string.str_live_network_error
)
