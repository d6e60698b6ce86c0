/*
 * Asks the API client to close a banner by type and tag, and parses a non-empty reply. runCatching
 * swallows any thrown error, including one from closeBanner.
 */
package app.livehome

import app.util5.AppGlobals
import com.py.hichat.base.ResponseBean
import com.google.gson.Gson

suspend fun closeNewMemberAdCoroutine(tag: String, type: Int) {
    runCatching {
        val apiService = AppGlobals.apiClient
        val responseJson = apiService.closeBanner(type, tag)

        if (responseJson.isNotEmpty()) {
            val responseBean = Gson().fromJson(responseJson, ResponseBean::class.java)
            when (responseBean.code) {
                200 -> {
                    // Success needs no further handling
                }
            }
        }
    }
}
