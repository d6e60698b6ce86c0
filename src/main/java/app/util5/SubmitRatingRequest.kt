/*
 * Builds a JSON body of rating and ticket id and posts it; any exception is printed and yields an
 * empty response.
 */
package app.util5

import org.json.JSONObject

fun submitRatingRequest(rating: String, ticketId: String): String {

    var response = ""
    try {
        val requestBody = JSONObject()
        requestBody.put("rating", rating)
        requestBody.put("ticketId", ticketId)

        response = ApiService.sendRequest("/customer/submitCustomerRating", "POST", requestBody.toString(), "")
    } catch(e: Exception) {
        e.printStackTrace()
    }

    return response
}
