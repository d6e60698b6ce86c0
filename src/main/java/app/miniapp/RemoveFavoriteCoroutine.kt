/*
 * Sends a DELETE with the id in the path and returns the reply text, or an empty string on any
 * exception.
 */
package app.miniapp

import app.util5.ApiService

fun removeFavoriteCoroutine(miniProgramId: String): String {
    try {
        val endpoint = "/miniProgram/removeFavorite/" + miniProgramId
        val jsonBody = ""
        return ApiService.sendRequest(endpoint, "DELETE", jsonBody, "")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}
