/*
 * Sends a POST asking the server to delete a group's chat history and returns the raw body, or an
 * empty string if the request throws.
 */
package app.group

import app.util5.AppGlobals
import org.json.JSONObject

internal class ClearHistoryTask(
    private val groupId: String,
) {
    suspend fun run(): String {
        var json = ""
        (AppGlobals.apiClient)
            .run {
				// Strips every ".0", so an id stored as "42.0" is sent as "42".
				val str = groupId.replace(".0", "")
                try {
                    json = sendRequest(
                        "/chat/oneClickDeleteHistory",
                        "POST",
                        JSONObject().also {
                            it.put("groupId", str)
                        }.toString(),
                        ""
                    )
                }
                catch(e: Exception) {
                    e.printStackTrace()
                }
            }
        return json
    }
}
