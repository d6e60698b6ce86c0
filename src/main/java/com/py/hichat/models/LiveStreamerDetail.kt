/*
 * One user's profile with role flags; the nested group and host-info fields default to freshly
 * constructed objects.
 */
package com.py.hichat.models

data class LiveStreamerDetail (
    val icon: String = "",
    val id: Long = 0,
    val isBlogger: Boolean = false,
    val isStreamHost: Boolean = false,
    val nickname: String = "",
    val streamHostGroupVo: StreamGroupDetail = StreamGroupDetail(),
    val streamHostInfo: NewStreamHostInfo = NewStreamHostInfo(),
    val username: String = ""
)
