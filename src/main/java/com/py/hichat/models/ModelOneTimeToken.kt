/*
 * Gson-mapped response whose data holds the one-time token, alongside a status code, message and a
 * string resource id defaulting to R.string.error.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R

data class ModelOneTimeToken (
    @SerializedName("code")
    var code : Int = 200,
    @SerializedName("message")
    var message : String = "",
    @SerializedName("data")
    var data : String = "",
    @SerializedName("strRes")
    var strRes :Int = R.string.error
)
