/*
 * Posts the tab type to the mark-all-read endpoint and returns the raw reply; on any exception the
 * trace is printed and "" is returned.
 */
package app.chat

import org.json.JSONObject
import app.util5.ApiService

suspend fun markAllChatRead(tabType: Int): String? {
    var response: String = ""
    try {
        val jsonParam = JSONObject()
        jsonParam.put("tabType", tabType)
        response = ApiService.sendRequest(
            "/chat/setAllChatAsRead", "POST", jsonParam.toString(), ""
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return response
}
