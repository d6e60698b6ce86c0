/*
 * Builds a JSON body holding the group id and the fragment's selected member ids, posts it to
 * "/group/addMember" through ApiService, and returns the raw response text. Any exception is
 * printed and leaves the result as an empty string, which the caller treats as a system error.
 */
package app.group

import app.util5.ApiService
import com.py.hichat.contacts.group.ActivityGroupMember
import org.json.JSONArray
import org.json.JSONObject

internal class AddGroupMemberRequest(private val fragment: GroupAddMemberFragment) {
    fun run(): String {
        val groupIdString =
            (fragment.listener as ActivityGroupMember).getGroupId()!!
        // Removes ".0" from the id string, so "1234.0" is sent as "1234".
        val gId = groupIdString.replace(".0", "")

        val selectedIds = fragment.selectedIds

        var result = ""

        try {
            val jsonObject = JSONObject()
            jsonObject.put("groupId", gId)

            val menberList = JSONArray()

            for (i in selectedIds.indices) {
                menberList.put(selectedIds[i])
            }

            jsonObject.put("memberList", menberList)

            val requestData = jsonObject.toString()

            result = ApiService.request(
                "/group/addMember",
                "POST",
                requestData,
                ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }
}
