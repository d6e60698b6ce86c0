/*
 * Carries a group's invitation link and whether it is enabled, with fields matched to JSON keys by
 * Gson.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class GroupLinkItem(
    @SerializedName(value = "groupId") val groupId:String,
    @SerializedName(value = "invitationLink") val invitationLink:String,
    @SerializedName(value = "isEnabled") val isEnabled:Boolean
)
