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

    /**
     * Rebuilt on every call, so the locale and member id reflect current settings.
     */
    fun getShareUrl(): String{
        val result =
            UtilSavedSettings.slinkDomain +
                "/h/0/$obfId?lang=${UtilSavedSettings.locale2}" +
                "&userId=${LoginInfoData.memberId}"
        return result
    }

    fun getWebViewUrl(): String{
        // Appends with & because the share URL always already has a query string.
        val result = getShareUrl() + "&header=false"
        return result
    }

}
