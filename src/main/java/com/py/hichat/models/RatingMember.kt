/*
 * Describes the member attached to a rating, with the account and profile fields Gson maps from
 * JSON.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class RatingMember(
    @SerializedName("memberId")
    var memberId: String,
    @SerializedName("username")
    var username: String,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("memberType")
    var memberType: String,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("status")
    var status: String,
    @SerializedName("account")
    var account: String,
    @SerializedName("isCustomerService")
    var isCustomerService: Boolean
)
