package com.py.hichat.models

data class StreamRecordDetail(
    val flvUrl: String = "",
    val m3u8Url: String = "",
    val videoUrl: String = "",
    val title: String = ""
) {
    // First non-blank of flv, m3u8, then the plain video url
    val availableUrl: String
        get() {
            // Whitespace-only urls are skipped too; if all three are blank, the empty or blank
            // videoUrl is returned.
            var url = flvUrl
            if (url.isBlank()) {
                url = m3u8Url
                if (url.isBlank()) {
                    url = videoUrl
                }
            }
            return url
        }
}
