package com.py.hichat.models

/**
 * Unlike its neighbours, no field here carries a @SerializedName; id defaults to zero.
 */
data class StreamGroupDetail(
        val groupLink:String="",
        val groupName: String="",
        val icon : String="",
        val id :Long = 0
)
