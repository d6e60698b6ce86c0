package com.py.hichat.wallet.model

import com.google.gson.annotations.SerializedName
import com.py.hichat.R

/**
 * Only strRes has a default and carries no key annotation.
 */
data class ModelTradeList(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    var data: DataTradeList,
    // String resource id used when no other text is given
    val strRes: Int = R.string.error_unknown_error,
)
