package com.py.hichat.models

import com.py.hichat.R
import json.JsonField
import java.util.ArrayList

/**
 * Every field has a default; strRes starts as the unknown-error string resource.
 */
data class ModelLeagueMatch(
    @JsonField("code")
    var code: Int = 0,
    @JsonField("message")
    var message: String = "",
    @JsonField("data")
    var data: ArrayList<LeagueMatchData> = arrayListOf(),
    @JsonField("strRes")
    var strRes: Int = R.string.except_unknown,
)
