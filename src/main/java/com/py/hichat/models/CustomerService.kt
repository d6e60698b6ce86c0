/*
 * Member record that Gson fills from JSON keys matching each property name exactly; icon is the
 * only property that may be null, and every property can be reassigned after parsing.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class CustomerService(
    @SerializedName("memberId")var memberId : Int,
    @SerializedName("username")var username: String,
    @SerializedName("nickname")var nickname: String,
    @SerializedName("icon") var icon: String?,
    @SerializedName("memberType")var memberType: Int,
    @SerializedName("status")var status: Int,
    @SerializedName("account")var account: String,
    @SerializedName("isCustomerService")var isCustomerService: Boolean
)
