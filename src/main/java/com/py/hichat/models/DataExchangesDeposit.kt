/*
 * Deposit record keeping amount, createdAt and symbol as strings, each empty by default.
 */
package com.py.hichat.models

data class DataExchangesDeposit(
    val amount: String = "",
    val createdAt: String = "",
    val symbol: String = "",
)
