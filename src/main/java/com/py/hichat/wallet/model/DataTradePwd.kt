/*
 * Holds a trade password together with its confirmation entry as two plain strings.
 */
package com.py.hichat.wallet.model

data class DataTradePwd(
    val tradePwd: String,
    val confirmPwd: String
)
