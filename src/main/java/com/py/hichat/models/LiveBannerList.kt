/*
 * Wraps a banner response: a status code, a message and a mutable banner list.
 */
package com.py.hichat.models

data class LiveBannerList(
    val code: Int,
    val message: String,
    var data: MutableList<LiveStreamBanner> = mutableListOf()) {
    companion object {
        const val TYPE_FULL_SCREEN_AD = 1000
        const val TYPE_BANNER = 1001
    }
}
