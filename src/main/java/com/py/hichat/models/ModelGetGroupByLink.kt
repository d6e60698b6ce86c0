/*
 * Parsed reply to a group-by-link lookup; the defaults, code 500 and the connection-error string,
 * describe a failed request.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import com.py.hichat.R
import java.io.Serializable

data class ModelGetGroupByLink(
    @SerializedName("code") val code: Int = 500,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") var data: GetGroupByLinkData = GetGroupByLinkData(),
    val strRes: Int = R.string.connectionError
) :
    Serializable
