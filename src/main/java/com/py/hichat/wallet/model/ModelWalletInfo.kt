package com.py.hichat.wallet.model

import json.JsonField

data class ModelWalletInfo(
    @JsonField("account")
    val account: String,
    @JsonField("availableAmount")
    val availableAmount: Double,
    @JsonField("balance")
    val balance: Double,
    @JsonField("fiatMoney")
    val fiatMoney: Double,
    @JsonField("freezeAmount")
    val freezeAmount: Double,
    @JsonField("hasTradePassword")
    val hasTradePassword: Boolean
)
