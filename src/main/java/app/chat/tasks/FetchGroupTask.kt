/*
 * Sends a GET to /group/search with the link as a query value and returns the response text, or an
 * empty string when the request throws.
 */
package app.chat.tasks

import app.util5.ApiService

internal class FetchGroupTask(private val groupLink: String) {
    suspend fun run(): String {
        var result = ""
        try {
            result = ApiService.sendRequest(
                "/group/search?link=$groupLink",
                "GET",
                "",
                ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
