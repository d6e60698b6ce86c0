/*
 * Sends a GET for a group link's guest records and returns the raw reply, or "" if the request
 * throws.
 */
package app.chat.tasks

import app.util5.ApiService

internal suspend fun fetchGuestRecords(groupLink: String): String {
    val apiService = ApiService
    var result = ""
    try {
        result = apiService.sendRequest("/promote/group/getGuestRecords?groupLink=$groupLink", "GET", "", "")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
