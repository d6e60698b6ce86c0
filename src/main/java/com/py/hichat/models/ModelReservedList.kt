/*
 * Holds a reserved-list response whose data maps string keys to DataObject entries; code defaults
 * to -1 and strRes to a system-error string.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R

data class ModelReservedList(
    @SerializedName("code")
    var code: Int = -1,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    val data: Map<String, DataObject>,
    val strRes: Int = R.string.err_system,
)
