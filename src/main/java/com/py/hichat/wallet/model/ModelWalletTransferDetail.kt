/*
 * Carries one wallet transfer record, with amounts, fee, both accounts and an order number, filled
 * by Gson.
 */
package com.py.hichat.wallet.model

import com.google.gson.annotations.SerializedName

/**
 * Each field reads the JSON key named in its SerializedName annotation.
 */
data class ModelWalletTransferDetail(
    @SerializedName("amount") val amount: Double,
    @SerializedName("changeAmount") val changeAmount: Double,
    @SerializedName("createTime") val createTime: Long,
    @SerializedName("feeAmount") val feeAmount: Double,
    @SerializedName("memberAccount") val memberAccount: String,
    @SerializedName("orderNumber") val orderNumber: String,
    @SerializedName("tradeMemberAccount") val tradeMemberAccount: String
)
