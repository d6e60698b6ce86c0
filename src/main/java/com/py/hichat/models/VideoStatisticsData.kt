/*
 * Carries a group id with two member counts, which Gson leaves at zero when their keys are absent.
 */
package com.py.hichat.models

import com.google.gson.annotations.SerializedName

data class VideoStatisticsData(
    @SerializedName("groupId")
    var groupId: String="",

    @SerializedName("promoteMembers")
    var promoteMembers: Int=0,

    @SerializedName("groupMembers")
    var groupMembers: Int=0,
)
