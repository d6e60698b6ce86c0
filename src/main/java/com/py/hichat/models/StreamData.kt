package com.py.hichat.models

import com.google.gson.annotations.SerializedName
import fd.r_2

data class StreamData(
        @SerializedName("flvUrl") var flvUrl: String="",
        @SerializedName("m3u8Url") var m3u8Url: String="",
        @SerializedName("m3u8AesUrl") var m3u8AesUrl: String="",
        @SerializedName("title") var title: String=""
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
