package com.py.hichat.models

import Q8.b_2
import com.py.hichat.R

/**
 * Every field has a default: code 9999, empty message, fetch_failed string.
 */
data class ModelExternalService(
    @b_2("code")
    var code: Int = 9999,
    @b_2("message")
    var message: String = "",
    @b_2("data")
    var data: ExternalServiceData = ExternalServiceData(),
    var strRes: Int = R.string.fetch_failed,
)
