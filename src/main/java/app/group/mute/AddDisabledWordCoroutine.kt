/*
 * Posts a word to block for the host activity's current group and returns the raw response text,
 * or an empty string if building or sending the request throws.
 */
package app.group.mute

import app.util5.AppGlobals
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import org.json.JSONObject

internal fun GroupWordSettingFragment.addDisabledWordCoroutine(word: String): String {
    val apiService = AppGlobals.apiClient
    var response = ""
    // Turns an id such as "12.0" into "12"; the non-null assertion is outside the try, so a
    // missing host or id throws to the caller.
    val groupId = (listener as ActivityGroupPermission?)?.currentGroupId()!!.replace(".0", "")
    val tag = "/group/addGroupDisabledWord"
    try {
        val body = JSONObject()
            .put("groupId", groupId)
            .put("word", word)
        response = apiService.sendRequest(tag, "POST", body.toString(), "")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return response
}
