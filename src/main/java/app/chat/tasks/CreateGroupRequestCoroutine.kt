/*
 * Builds the group-creation body (name, icon and the member IDs as a JSON array) and POSTs it to
 * /group/add, returning the raw reply text.
 */
package app.chat.tasks

import app.util5.ApiService
import org.json.JSONArray
import org.json.JSONObject

fun createGroupRequestCoroutine(
    groupName: String,
    icon: String,
    memberIds: ArrayList<String>
): String {
    var jsonString = ""
    try {
        val jsonParam = JSONObject()
        jsonParam.put("groupName", groupName)
        jsonParam.put("icon", icon)
        val jsonArray = JSONArray()
        for (i in memberIds.indices) {
            jsonArray.put(memberIds[i])
        }
        jsonParam.put("memberList", jsonArray)
        val bodyJson = jsonParam.toString()
        jsonString = ApiService.sendRequest("/group/add", "POST", bodyJson, "")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Stays an empty string if sending threw, which the caller treats as a failed request.
    return jsonString
}
