/*
 * Describes one live stream entry, whose liveListType holds one of the three state codes defined
 * in its companion.
 */
package com.py.hichat.models

data class LiveStreamItem(
    val avatar: String = "",
    val heat: Int = 0,
    val hiChatUid: Long = 0,
    val isLive: Int = 0,
    val liveListType: Int = LIVE_LIST_TYPE_RESERVE_PROGRAM,
    val matchId: Long = 0,
    val programCategoryId: Int = 0,
    val programCategoryName: String = "",
    val startTime: Long = 0,
    val thumb: String = "",
    val title: String = "",
    val type: Int = 4,
    val uid: Long = 0,
    val userNickname: String = "",
    val vid: String = "",
    val vuserCount: Int = 0,
    val vuserMultiple: Int = 0,
    val tradeStatus: Int = 0,
) {
    /**
     * The class never checks the stored code against these constants.
     */
    companion object {
        // 预约中
        const val LIVE_LIST_TYPE_RESERVE_PROGRAM = 1
        // 未开播
        const val LIVE_LIST_TYPE_UN_LIVE = 2
        // 直播中
        const val LIVE_LIST_TYPE_LIVE = 3
    }
}
