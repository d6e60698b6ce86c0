/*
 * Posts the group id to the accept-invitation endpoint and returns the raw response text, or an
 * empty string if the request throws.
 */
package app.contacts

import app.util5.ApiService
import org.json.JSONObject

internal suspend fun acceptGroupInvitation(groupId: String): String {
    var response = ""
    try {
        val jsonParam = JSONObject()
        jsonParam.put("groupId", groupId)
        response = ApiService.sendRequest("/group/acceptInvitation", "POST", jsonParam.toString(), "")
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return response
}
