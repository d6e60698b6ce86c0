/*
 * Posts a request removing one member's manager role in the host activity's current group and
 * returns the raw response text.
 */
package app.group.mute

import app.util5.AppGlobals
import app.util5.ApiService
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import org.json.JSONObject

class GroupManagerDeleteTask(private val fragment: GroupManagerFragment, private val memberId: String) {

    suspend fun invokeSuspend(): String {
        val listener = fragment.listener

        // Asserted non-null outside the try, so a missing host or group id throws; every ".0" is
        // removed, e.g. "57.0" becomes "57". An exception while sending yields "" instead.
        val groupId = (listener as ActivityGroupPermission?)?.currentGroupId()!!.replace(".0", "")

        try {
            val body = JSONObject()
            body.put("groupId", groupId)
            body.put("memberId",memberId)
            val requestBody: String = body.toString()
            return ApiService.sendRequest("/group/delManager", "POST", requestBody, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
