/*
 * Groups a transfer's amount, fee, real amount and account, all kept as strings.
 */
package com.py.hichat.wallet.model

data class DataTransfer(
    val amount: String,
    val fee: String,
    val realAmount: String,
    val account: String
)
