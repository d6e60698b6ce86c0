/*
 * Sends the fragment's selected members to /group/setBanPost as a POST with the current group id,
 * and returns ApiService's response text, or an empty string when building or sending throws.
 */
package app.group.mute

import app.util5.ApiService
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import org.json.JSONArray
import org.json.JSONObject

internal fun GroupMuteListFragment.buildBanPostRequest(): String {
    // replace drops every ".0", so an id read as "123.0" is sent as "123".
    val groupId = (if (listener != null) (listener as ActivityGroupPermission).currentGroupId() else null)!!.replace(".0", "")
    val reponse: String
    val memberIds = selectedList
    val refresh = ""
    try {
        val js = JSONObject()
        js.put("groupId", groupId)
        js.put("memberId", memberIds)
        val jsonArray = JSONArray()
        for (i in memberIds.indices) {
            jsonArray.put(memberIds[i])
        }
        js.put("memberId", jsonArray)
        val login = js.toString()
        reponse = ApiService.sendRequest("/group/setBanPost", "POST", login, refresh)
        return reponse
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return refresh

}
