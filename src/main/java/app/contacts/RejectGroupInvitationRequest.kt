/*
 * Posts the group id to the reject-invitation endpoint and returns the raw response body. Any
 * exception gives an empty string, which callers treat as a system error.
 */
package app.contacts

import app.util5.AppGlobals
import org.json.JSONObject

suspend fun rejectGroupInvitationRequest(groupId: String): String {
    var response = ""
    // Companion object of AppGlobals
    val client = AppGlobals.apiClient
    try {
        val json = JSONObject()
        json.put("groupId", groupId)
        val jsonString = json.toString()
        // The request is sent with an empty string as its last argument.
        response = client.sendRequest("/group/rejectInvitation", "POST", jsonString, "")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return response
}
