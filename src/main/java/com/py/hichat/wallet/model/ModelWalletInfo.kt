/*
 * Holds a wallet's account, amounts and trade-password flag as Gson reads them from JSON.
 */
package com.py.hichat.wallet.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName pins its JSON key, so renaming a property leaves parsing unchanged.
 */
data class ModelWalletInfo(
    @SerializedName("account")
    val account: String,
    @SerializedName("availableAmount")
    val availableAmount: Double,
    @SerializedName("balance")
    val balance: Double,
    @SerializedName("fiatMoney")
    val fiatMoney: Double,
    @SerializedName("freezeAmount")
    val freezeAmount: Double,
    @SerializedName("hasTradePassword")
    val hasTradePassword: Boolean
)
