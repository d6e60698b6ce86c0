/*
 * Holds one group market entry as a Gson-mapped record whose JSON keys match the property names
 * one for one.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

/**
 * memberCount is kept as a String, not a number; only icon, streamId and streamName may be null,
 * and the other properties default to empty strings.
 */
data class GroupMarketData(
    @SerializedName("groupId")
    var groupId: String = "",

    @SerializedName("groupName")
    var groupName: String = "",

    @SerializedName("groupLink")
    var groupLink: String = "",

    @SerializedName("marketCode")
    var marketCode: String = "",

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("invitationLink")
    var invitationLink: String = "",

    @SerializedName("memberCount")
    var memberCount: String = "",

    @SerializedName("streamId")
    var streamId: String? = null,

    @SerializedName("streamName")
    var streamName: String? = null


)
