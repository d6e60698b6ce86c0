/*
 * Sends a GET to the profile search endpoint with the URL-encoded email as the token parameter.
 * Any exception is printed, and an empty string is returned.
 */
package app.contacts

import app.util5.ApiService
import java.net.URLEncoder

suspend fun searchContactByEmail(email: String): String {
    var res = ""
    try {
        res = ApiService.sendRequest(
            "/member/profile/searchByEmailUsername?token=${URLEncoder.encode(email, "UTF-8")}",
            "GET", "", ""
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return res
}
