/*
 * Builds and posts the request deleting one disabled word from the host activity's current group,
 * returning the raw reply, or an empty string when the request throws.
 */
package app.group.mute

import app.util5.AppGlobals
import app.util5.ApiService
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import org.json.JSONObject

class GroupWordDeleteRequest(private val fragment: GroupWordSettingFragment, private val id: String, private val word: String) {

    suspend fun invokeSuspend(): String {
        val apiService = AppGlobals.apiClient
        val listener = fragment.listener

        val groupId = (listener as ActivityGroupPermission?)?.currentGroupId()!!.replace(".0", "")
        // Both ids drop every ".0", e.g. "8.0" becomes "8"; the group id is asserted non-null
        // outside the try, so a missing one throws.
        val typeId = id.replace(".0", "")

        try {

            val body = JSONObject()
            body.put("groupId", groupId)
            body.put("id", typeId)
            body.put("word", word)
            val requestBody: String = body.toString()
            return ApiService.sendRequest("/group/delGroupDisabledWord", "POST", requestBody, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
