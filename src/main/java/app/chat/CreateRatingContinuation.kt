package app.chat

import app.util5.ApiService
import org.json.JSONObject

/**
 * Creates a customer rating request for the given member id.
 * Returns the raw API response, or "" if the request failed.
 */
suspend fun createRating(memberId: String): String {
    // Stays empty if building or sending the request throws. Callers must treat an empty string as
    // failure.
    var response = ""

    try {
        val jsonParam = JSONObject()
        jsonParam.put("memberId", memberId)

        val requestBody = jsonParam.toString()
        response = ApiService.sendRequest(
            "/customer/createCustomerRating",
            "POST",
            requestBody,
            ""
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return response
}
