/*
 * Sends a group's nickname, taken trimmed from the fragment's edit text, to
 * /group/setGroupNickname as a JSON POST. It returns the response string, or an empty string if
 * any exception is thrown.
 */
package app.group

import app.util5.ApiService
import com.py.hichat.models.GroupItem
import org.json.JSONObject

class GroupNicknameSaver(private val owner: GroupNicknameFragment,private val group: GroupItem) {

    fun save(): String {

        val groupId = group.groupId.replace(".0", "")
        val nickname = owner.binding.editText.text.toString().trim()

        return try {
            // Create JSON payload
            val json = JSONObject().apply {
                put("groupId", groupId)
                put("nickname", nickname)
            }.toString()

            ApiService.sendRequest("/group/setGroupNickname", "POST", json, "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}
