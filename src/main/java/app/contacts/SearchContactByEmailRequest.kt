package app.contacts

import app.util5.ApiService

/**
 * Returns an empty string on any exception, which callers treat as a system error.
 */
suspend fun searchContactByEmail(email: String): String {
    var res = ""
    try {
        res = ApiService.sendRequest(
            "/member/profile/searchByEmailUsername?token=$email",
            "GET", "", ""
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return res
}
