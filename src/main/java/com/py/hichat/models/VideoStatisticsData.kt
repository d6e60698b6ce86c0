package com.py.hichat.models

import serialization.FieldName

/**
 * Both member counts default to zero, and groupId defaults to an empty string.
 */
data class VideoStatisticsData(
    @FieldName("groupId")
    var groupId: String="",

    @FieldName("promoteMembers")
    var promoteMembers: Int=0,

    @FieldName("groupMembers")
    var groupMembers: Int=0,
)
