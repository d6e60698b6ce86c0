package com.py.hichat.models

import com.google.gson.annotations.SerializedName


data class StreamData(
        @SerializedName("flvUrl") var flvUrl: String="",
        @SerializedName("m3u8Url") var m3u8Url: String="",
        @SerializedName("m3u8AesUrl") var m3u8AesUrl: String="",
        @SerializedName("title") var title: String=""
) {
    // Falls back from the FLV URL to the AES HLS URL, then to the plain HLS URL.
    fun getAvailableUrl(): String {
        var url = flvUrl
        if (url.isBlank()) {
            url = m3u8AesUrl
            if (url.isBlank()) {
                // m3u8Url is reached only when both flvUrl and m3u8AesUrl are blank.
                url = m3u8Url
            }
        }
        return url
    }
}
