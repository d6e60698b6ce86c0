/*
 * Serializable item model with image, id, title, send time and content, whose link properties are
 * rebuilt on every read from global settings and the logged-in member id.
 */
package com.py.hichat.models

import com.py.hichat.util.UtilSavedSettings

import java.io.Serializable

data class ModelObdeLor (
    val image: ModelImage = ModelImage(),
    val obfId: String = "",
    val title: String = "",
    val sendTime:String ?= "",
    val content: String = ""
): Serializable {

    val shareUrl: String get() {
        val result =
            UtilSavedSettings.slinkDomain +
                "/h/0/$obfId?lang=${UtilSavedSettings.locale2}" +
                "&userId=${LoginInfoData.memberId}"
        return result
    }

    val webViewUrl: String get() {
        // Appending with "&" relies on shareUrl already carrying a query string.
        val result = shareUrl + "&header=false"
        return result
    }

}
