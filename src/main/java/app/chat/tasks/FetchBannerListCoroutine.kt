/*
 * Requests a group's banner list over GET and returns the raw response text. If the request
 * throws, the error is printed and an empty string is returned.
 */
package app.chat.tasks

import app.util5.ApiService

class FetchBannerListCoroutine(private val groupLink: String) {
    suspend fun run(): String {
        var response = ""
        try {
            response = ApiService.sendRequest(
                "/promote/group/getBannerList?branch=0&groupLink=" + groupLink,
                "GET",
                "",
                ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
