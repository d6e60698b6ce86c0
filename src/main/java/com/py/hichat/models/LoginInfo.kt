/*
 * Carries login response fields and copies them into the persisted LoginInfoData preferences when
 * setValues is called.
 */
package com.py.hichat.models

data class LoginInfo(
    val token: String,
    val tokenHead: String,
    val memberId: String,
    val username: String,
    val nickname: String
){
    fun setValues() {
        LoginInfoData.token = token
        LoginInfoData.tokenHead = tokenHead
        // Removes every ".0" occurrence, so "12.0" is stored as "12".
        LoginInfoData.memberId = memberId.replace(".0","")
        LoginInfoData.username = username
        LoginInfoData.nickname = nickname
    }
}
