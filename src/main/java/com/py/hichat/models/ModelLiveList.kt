package com.py.hichat.models

import json.JsonField
import java.util.ArrayList

/**
 * strRes has no JsonField key and no default; callers must pass it.
 */
data class ModelLiveList(
    @JsonField("code")
    var code: Int,
    @JsonField("message")
    var message: String,
    @JsonField("data")
    var data: ArrayList<LiveDataItem> = ArrayList(),
    val strRes:Int
)
