/*
 * Builds a JSON body from the host's current group id and the given authority object, POSTs it to
 * /group/setGroupAuthority and returns the raw reply.
 */
package app.group

import app.util5.ApiService
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import org.json.JSONObject

suspend fun GroupPermissionFragment.setGroupAuthority(authority: JSONObject): String {

    // The `!!` throws before the try block when listener or the id is null.
    val groupId = (
        if (listener != null) {
            (listener as ActivityGroupPermission).currentGroupId()
        } else {
            null
        }!!).replace(".0", "")

    var result = ""
    try {
        // Create request JSON
        val jsonBody = JSONObject().apply {
            put("groupId", groupId)
            put("authority", authority)
        }

        // Send request as JSON
        result = ApiService.sendRequest(
            "/group/setGroupAuthority",
            "POST",
            jsonBody.toString(),
            ""
        )
    } catch (e: Exception) {
        // A failed request is only printed, and the caller receives "".
        e.printStackTrace()
    }

    return result
}
