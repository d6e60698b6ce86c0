/*
 * Mutable holder of token and member fields, all defaulting to empty strings.
 */
package com.py.hichat.models

data class QRCodeFormat(
    var token: String = "",
    var tokenHead: String = "",
    var memberId: String ="",
    var username:String = "",
    var nickname:String = ""
)
