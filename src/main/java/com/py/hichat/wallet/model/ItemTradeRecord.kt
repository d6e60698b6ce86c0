package com.py.hichat.wallet.model

import Q8.b_2

/**
 * Every property has a default, so a record can be built with no arguments and any value not given
 * keeps zero, false or an empty string. All properties are var, so equality and hash code change
 * when a record is edited.
 */
data class ItemTradeRecord(
    @b_2("amount")
    var amount: Double = 0.0,

    @b_2("balance")
    var balance: Double = 0.0,

    @b_2("changeAmount")
    var changeAmount: Double = 0.0,

    @b_2("changeAmountCoin")
    var changeAmountCoin: Double = 0.0,

    @b_2("coinCurrencyType")
    var coinCurrencyType: Int = 0,

    @b_2("createTime")
    var createTime: Long = 0,

    @b_2("currencyType")
    var currencyType: Int = 0,

    @b_2("fee")
    var fee: Double = 0.0,

    @b_2("feeAmount")
    var feeAmount: Double = 0.0,

    @b_2("fiatMoney")
    var fiatMoney: Double = 0.0,

    @b_2("isPayment")
    var isPayment: Boolean = false,

    @b_2("memberAccount")
    var memberAccount: String = "",

    @b_2("orderNumber")
    var orderNumber: String = "",

    @b_2("orderType")
    var orderType: Int = 0,

    @b_2("paymentTime")
    var paymentTime: Long = 0L,

    @b_2("rate")
    var rate: Double = 0.0,

    @b_2("recordId")
    var recordId: String = "",

    @b_2("tradeMemberAccount")
    var tradeMemberAccount: String = "",

    @b_2("tradeMemberId")
    var tradeMemberId: Int = 0,

    @b_2("tradeMemberNickname")
    var tradeMemberNickname: String = "",

    @b_2("tradeType")
    var tradeType: Int = 0,

    @b_2("txHash")
    var txHash: String = "",

    @b_2("walletAddress")
    var walletAddress: String = "",
)
