/*
 * Holds one wallet trade record that Gson fills from JSON. Every property has a default, so Kotlin
 * also generates a no-argument constructor; Gson can use it, and then any key missing from the
 * JSON keeps zero, false or an empty string instead of null. Integer codes such as orderType and
 * tradeType are stored as given, without any checking.
 */
package com.py.hichat.wallet.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value fixes the JSON key, so renaming a property does not change parsing.
 * Because the properties are var, parsed values can be reassigned later.
 */
data class ItemTradeRecord(
    @SerializedName("amount")
    var amount: Double = 0.0,

    @SerializedName("balance")
    var balance: Double = 0.0,

    @SerializedName("changeAmount")
    var changeAmount: Double = 0.0,

    @SerializedName("changeAmountCoin")
    var changeAmountCoin: Double = 0.0,

    @SerializedName("coinCurrencyType")
    var coinCurrencyType: Int = 0,

    @SerializedName("createTime")
    var createTime: Long = 0,

    @SerializedName("currencyType")
    var currencyType: Int = 0,

    @SerializedName("fee")
    var fee: Double = 0.0,

    @SerializedName("feeAmount")
    var feeAmount: Double = 0.0,

    @SerializedName("fiatMoney")
    var fiatMoney: Double = 0.0,

    @SerializedName("isPayment")
    var isPayment: Boolean = false,

    @SerializedName("memberAccount")
    var memberAccount: String = "",

    @SerializedName("orderNumber")
    var orderNumber: String = "",

    @SerializedName("orderType")
    var orderType: Int = 0,

    @SerializedName("paymentTime")
    var paymentTime: Long = 0L,

    @SerializedName("rate")
    var rate: Double = 0.0,

    @SerializedName("recordId")
    var recordId: String = "",

    @SerializedName("tradeMemberAccount")
    var tradeMemberAccount: String = "",

    @SerializedName("tradeMemberId")
    var tradeMemberId: Int = 0,

    @SerializedName("tradeMemberNickname")
    var tradeMemberNickname: String = "",

    @SerializedName("tradeType")
    var tradeType: Int = 0,

    @SerializedName("txHash")
    var txHash: String = "",

    @SerializedName("walletAddress")
    var walletAddress: String = "",
)
