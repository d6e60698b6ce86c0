/*
 * Posts the given JSON to the stats event endpoint and returns the reply, or an empty string if
 * the request throws.
 */
package app.chat.tasks

import app.util5.ApiService

class PostStatsEventTask(
    private val requestJson: String
) {
    suspend fun run(): String {
        var result = ""
        try {
            result = ApiService.request("/fameEx/stats/event", "POST", requestJson, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
