package com.py.hichat.models

import Q8.b_2
import fd.r_2

data class StreamData(
        @b_2("flvUrl") var flvUrl: String="",
        @b_2("m3u8Url") var m3u8Url: String="",
        @b_2("m3u8AesUrl") var m3u8AesUrl: String="",
        @b_2("title") var title: String=""
) {
    // Falls back from the FLV URL to the AES HLS URL, then to the plain HLS URL.
    fun getAvailableUrl(): String {
        var url = flvUrl
        if (r_2.S(url)) {
            url = m3u8AesUrl
            if (r_2.S(url)) {
                // m3u8Url is reached only when r_2.S holds for both flvUrl and m3u8AesUrl.
                url = m3u8Url
            }
        }
        return url
    }
}
