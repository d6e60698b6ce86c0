package com.py.hichat.models

import Q8.b_2

/**
 * Every property has a default; missing text fields become empty strings, while icon, streamId and
 * streamName stay null.
 */
data class GroupMarketData(
    @b_2("groupId")
    var groupId: String = "",

    @b_2("groupName")
    var groupName: String = "",

    @b_2("groupLink")
    var groupLink: String = "",

    @b_2("marketCode")
    var marketCode: String = "",

    @b_2("icon")
    var icon: String? = null,

    @b_2("invitationLink")
    var invitationLink: String = "",

    @b_2("memberCount")
    var memberCount: String = "",

    @b_2("streamId")
    var streamId: String? = null,

    @b_2("streamName")
    var streamName: String? = null


)
