/*
 * Posts `groupLink` as a JSON body to the heart-animation endpoint. Any exception is printed and
 * swallowed, so the caller never sees a failure.
 */
package app.chat.tasks

import app.util5.AppGlobals
import org.json.JSONObject

suspend fun heartAnimation(groupLink: String) {
    val service = AppGlobals.apiClient
    try {
        val jsonObject = JSONObject()
        jsonObject.put("groupLink", groupLink)
        val jsonStr = jsonObject.toString()
        // Send POST request
        service.sendRequest(
            "/promote/group/heartAnimation",
            "POST",
            jsonStr,
            ""
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
