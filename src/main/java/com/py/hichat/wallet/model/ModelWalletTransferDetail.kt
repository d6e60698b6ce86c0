package com.py.hichat.wallet.model

import json.JsonField

/**
 * Amounts are Double, so sums and equality checks carry binary floating-point rounding.
 */
data class ModelWalletTransferDetail(
    @JsonField("amount") val amount: Double,
    @JsonField("changeAmount") val changeAmount: Double,
    @JsonField("createTime") val createTime: Long,
    @JsonField("feeAmount") val feeAmount: Double,
    @JsonField("memberAccount") val memberAccount: String,
    @JsonField("orderNumber") val orderNumber: String,
    @JsonField("tradeMemberAccount") val tradeMemberAccount: String
)
