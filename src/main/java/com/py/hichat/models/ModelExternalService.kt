/*
 * Gson-mapped response with a code, message and service data, each with a default value, so the
 * class can be built with no arguments.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R

data class ModelExternalService(
    @SerializedName("code")
    var code: Int = 9999,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("data")
    var data: ExternalServiceData = ExternalServiceData(),
    var strRes: Int = R.string.fetch_failed,
)
