/*
 * Groups live stream items, banners and streamer details into four lists, each of which defaults
 * to empty when not supplied.
 */
package com.py.hichat.models

data class LiveStreamHomeData(
    val liveStreamingList: List<LiveStreamItem> = listOf(),
    val noLiveStreamingList: List<LiveStreamItem> = listOf(),
    val bannerList: List<LiveStreamBanner> = listOf(),
    val streamerList: List<LiveStreamerDetail> = listOf(),
)
