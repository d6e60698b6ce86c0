/*
 * Tells the server that a mini program was opened by POSTing its id as JSON, printing any error
 * instead of throwing it.
 */
package app.miniapp

import app.util5.ApiService
import org.json.JSONObject

fun recordRecentCoroutine(miniProgramId: String, ) {
    try {
        val jSON = JSONObject()
        jSON.put("miniProgramId", miniProgramId)
        val jsonBody = jSON.toString()
        ApiService.sendRequest("/miniProgram/recent", "POST", jsonBody, "")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
