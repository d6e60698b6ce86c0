package com.py.hichat.wallet.model

import Q8.b_2

/**
 * Only strRes has a default and carries no key annotation.
 */
data class ModelTradeList(
    @b_2("code")
    val code: Int,
    @b_2("message")
    val message: String,
    @b_2("data")
    var data: DataTradeList,
    // String resource id used when no other text is given
    val strRes: Int = 2131951972,
)
