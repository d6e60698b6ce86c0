/*
 * Describes one market group record that Gson maps to and from JSON by the key in each annotation.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a key missing from the JSON keeps that default.
 */
data class MarketGroupList(
    @field:SerializedName("groupId") var groupId : String = "",
    @field:SerializedName("groupName") var groupName : String = "",
    @field:SerializedName("groupLink") var groupLink : String = "",
    @field:SerializedName("marketCode") var marketCode : String = "",
    @field:SerializedName("icon") var icon : String? = "",
    @field:SerializedName("invitationLink") var invitationLink : String = "",
    @field:SerializedName("memberCount") var memberCount : Int = 0
)
