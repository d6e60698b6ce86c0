package com.py.hichat.models

import Q8.b_2
import com.py.hichat.R
import java.io.Serializable

/**
 * A default-constructed instance reports code 500 with the connection-error string, so it reads as
 * a failed request.
 */
data class ModelGetGroupByLink(
    @b_2("code") val code: Int = 500,
    @b_2("message") val message: String = "",
    @b_2("data") var data: GetGroupByLinkData = GetGroupByLinkData(),
    val strRes: Int = R.string.connectionError
) :
    Serializable
