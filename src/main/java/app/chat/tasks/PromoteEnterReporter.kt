/*
 * Reports entry into a group's promotion by POSTing the page's group id. Any exception is printed
 * and swallowed, and the response is ignored.
 */
package app.chat.tasks

import app.util5.AppGlobals
import com.py.hichat.chat.group.ActivityGroupChatPage
import org.json.JSONObject

internal suspend fun PromoteEnterReporter(page: ActivityGroupChatPage) {
    val client = AppGlobals.apiClient
    val groupId = page.groupId
    try {
        val body = JSONObject().apply {
            put("groupId", groupId)
        }
        client.sendRequest("/group/promote/enter", "POST", body.toString(), "")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
