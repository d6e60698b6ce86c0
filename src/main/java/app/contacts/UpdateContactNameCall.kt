/*
 * Sends a PUT with the new name to the contact's update URL and returns the raw response, or an
 * empty string if the request throws.
 */
package app.contacts

import app.util5.ApiService
import org.json.JSONObject

internal suspend fun EditContactNameFragment.updateContactName(name: String): String {
    var response = ""
    // Strips ".0", so the id "42.0" becomes "42". A null contact throws here, outside the try.
    val id = contact?.id!!.replace(".0", "")
    try {
        val json = JSONObject().apply {
            put("name", name)
        }
        val url = "/member/contact/update/$id"
        response = ApiService.sendRequest(url, "PUT", json.toString(), "")
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return response
}
