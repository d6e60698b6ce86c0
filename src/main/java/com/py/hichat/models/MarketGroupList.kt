package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. icon is
 * nullable yet starts as "".
 */
data class MarketGroupList(
    @field:JsonField("groupId") var groupId : String = "",
    @field:JsonField("groupName") var groupName : String = "",
    @field:JsonField("groupLink") var groupLink : String = "",
    @field:JsonField("marketCode") var marketCode : String = "",
    @field:JsonField("icon") var icon : String? = "",
    @field:JsonField("invitationLink") var invitationLink : String = "",
    @field:JsonField("memberCount") var memberCount : Int = 0
)
