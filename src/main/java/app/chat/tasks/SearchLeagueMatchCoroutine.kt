/*
 * Searches league matches by sending the query, URL-encoded as UTF-8, as a GET parameter; any
 * exception is logged, and an empty string is returned.
 */
package app.chat.tasks

import app.util5.ApiService
import java.net.URLEncoder

suspend fun searchLeagueMatchCoroutine(query: String): String {
    var result = ""
    try {
        result = ApiService.request("/video/league/match?searchKey=" + URLEncoder.encode(query, "UTF-8"), "GET", "", "")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
