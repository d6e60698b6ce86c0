/*
 * Records one finished live stream, with zero or empty defaults for every field.
 */
package com.py.hichat.models

data class LiveStreamHistory(
    val finishTime: Long = 0,
    val hiChatUid: Long = 0,
    val id: Long = 0,
    val liveId: Long = 0,
    val pull: String = "",
    val thumb: String = "",
    val title: String = ""
)
