/*
 * Stream host details and status codes; only followerCount and isFollowed can be reassigned.
 */
package com.py.hichat.models

data class NewStreamHostInfo (
    val announcement: String = "",
    val discuzTopic: String = "",
    var followerCount: Int = 0,
    var isFollowed: Boolean = false,
    val liveStatus: Int = 0,
    val tradeStatus: Int = 0,
)
