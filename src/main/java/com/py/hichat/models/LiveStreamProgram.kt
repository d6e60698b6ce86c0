/*
 * Describes one scheduled broadcast: its host, start time, title and a numeric status.
 */
package com.py.hichat.models

data class LiveStreamProgram (
    val hiChatUid: Long = 0,
    val icon: String = "",
    val id: Long = 0,
    val nickname: String = "",
    val startTime: Long = 0,
    val status: Int = 0,
    val title: String = "",
){
    /**
     * Named values for status; the constructor still accepts any integer.
     */
    companion object {
        const val LIVE_STATUS_NOT_START = 0
        const val LIVE_STATUS_LIVE = 1
        const val LIVE_STATUS_FINISH = 2
    }
}
