/*
 * Response wrapper for league match data, with Gson names mapping the JSON keys code, message,
 * data and strRes.
 */
package com.py.hichat.models

import com.py.hichat.R
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ModelLeagueMatch(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: ArrayList<LeagueMatchData> = arrayListOf(),
    @SerializedName("strRes")
    var strRes: Int = R.string.except_unknown,
)
