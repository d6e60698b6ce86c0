/*
 * Posts the banner id, with source as the branch field, to /banner/click and returns the raw
 * reply. On any exception it prints the stack trace and returns an empty string.
 */
package app.livehome

import app.util5.ApiService
import app.util5.AppGlobals
import org.json.JSONObject

suspend fun reportBannerClickCoroutine(bannerId: String, source: Int): String {
    val apiService = AppGlobals.apiClient
    var responseJson = ""

    try {
        val jsonBody = JSONObject()
        jsonBody.put("bannerId", bannerId)
        jsonBody.put("branch", source)
        responseJson = ApiService.sendRequest("/banner/click", "POST", jsonBody.toString(), "")
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return responseJson
}
