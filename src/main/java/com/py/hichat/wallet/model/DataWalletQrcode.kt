/*
 * Wallet QR code data: account, type and currency type, each defaulting to empty or zero.
 */
package com.py.hichat.wallet.model

data class DataWalletQrcode(
    val account: String = "",
    val type: Int = 0,
    val currencyType: String = ""
)
