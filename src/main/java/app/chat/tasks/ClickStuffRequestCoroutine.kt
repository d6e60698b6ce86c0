/*
 * Sends a click report for one group item as a JSON POST; the server's reply is discarded.
 */
package app.chat.tasks

import app.util5.ApiService
import org.json.JSONObject

fun clickStuffRequestCoroutine(branch: Int, groupLink: String, stuffId: String) {
    try {
        val jsonParam = JSONObject()
        jsonParam.put("branch", branch)
        jsonParam.put("groupLink", groupLink)
        jsonParam.put("stuffId", stuffId)
        ApiService.sendRequest(
            "/promote/group/clickStuff",
            "POST",
            jsonParam.toString(),
            ""
        )
    } catch (e: Exception) {
        // Failures are only printed, so callers never learn the outcome.
        e.printStackTrace()
    }
}
