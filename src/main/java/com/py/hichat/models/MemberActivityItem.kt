/*
 * Pairs a member id with two Long timestamps, the last activity time and the current time.
 */
package com.py.hichat.models

data class MemberActivityItem(
    val memberId: String,
    val lastActivityTime: Long,
    val currentTime: Long,
)
