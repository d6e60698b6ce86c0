/*
 * Describes a banner and builds its click URL. It picks a link, adds the saved base API to
 * relative links and appends the member id when the params ask for it.
 */
package com.py.hichat.models

import com.google.gson.Gson
import com.py.hichat.util.UtilSavedSettings

data class LiveStreamBanner(
    val addTime: String = "",
    val androidUrl: String = "",
    val describe: String = "",
    val id: Long = 0,
    val img: String = "",
    val iosUrl: String = "",
    val lang: Int = 0,
    val linkType: Int = 0,
    val listOrder: Int = 0,
    val params: Any,
    val status: Int = 0,
    val title: String = "",
    val type: Int = 0,
    val updateTime: String = "",
    val url: String = ""
){
    val bannerClickUrl: String?
        get() {
            // Takes androidUrl first, then url, then iosUrl, skipping blank ones; if all three are
            // blank the getter returns null.
            var bannerUrl = if (!androidUrl.isBlank()) {
                androidUrl
            } else if (!url.isBlank()) {
                url
            } else if (!iosUrl.isBlank()) {
                iosUrl
            } else {
                return null
            }
            // Any link starting with "http", https included, is kept as it is.
            if (!bannerUrl.startsWith("http")) {
                bannerUrl = UtilSavedSettings.baseApi + bannerUrl
            }
            // params is untyped, so its string form is parsed; if parsing fails, a default
            // BannerParams is used.
            val getParams = runCatching {
                Gson().fromJson(params.toString(), BannerParams::class.java)
            }.getOrDefault(BannerParams())
            if (getParams.mid) {
                // A URL that already has "?" gets "&mid=…"; one without gets "?mid=…".
                bannerUrl += if (bannerUrl.contains("?")) "&mid=${LoginInfoData.memberId}" else "?mid=${LoginInfoData.memberId}"
            }
            android.util.Log.d("LiveStreamBanner", "banner click url: $bannerUrl")
            return bannerUrl
        }
}
