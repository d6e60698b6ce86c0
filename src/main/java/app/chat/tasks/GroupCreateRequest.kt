/*
 * Builds the JSON body for a new group from the create screen's lists and settings, posts it to
 * /group/add, and returns the raw response text. If building or sending the body throws, it
 * returns an empty string instead.
 */
package app.chat.tasks

import app.util5.ApiService
import com.py.hichat.chat.group.ActivityCreateGroup
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun createGroup(
    banPostMemberList: ArrayList<Int?>,
    groupAdminAuthority: JSONObject,
    groupDisabledWordList: ArrayList<String?>,
    groupManagerAuthority: JSONArray,
    groupName: String,
    icon: String,
    idList: ArrayList<Int?>,
    group: ActivityCreateGroup
): String {
    // "-1" means no shortcut was chosen
    val shortcutId = if (group.shortcutId.equals("-1")) null else group.shortcutId
    return try {
        val jsonObject = JSONObject()
        val banPostArray = JSONArray()
        var banIndex = 0
        val banCount = banPostMemberList.size
        // The list is copied one element at a time in its original order, so an empty list is
        // still sent as an empty array.
        while (banIndex < banCount) {
            banPostArray.put(banPostMemberList[banIndex])
            banIndex++
        }
        jsonObject.put("banPostMemberList", banPostArray)
        jsonObject.put("groupAdminAuthority", groupAdminAuthority)
        val disabledWordArray = JSONArray()
        var wordIndex = 0
        val wordCount = groupDisabledWordList.size
        while (wordIndex < wordCount) {
            disabledWordArray.put(groupDisabledWordList[wordIndex])
            wordIndex++
        }
        jsonObject.put("groupDisabledWordList", disabledWordArray)
        jsonObject.put("groupManagerAuthority", groupManagerAuthority)
        jsonObject.put("groupName", groupName)
        jsonObject.put("icon", icon)
        val memberArray = JSONArray()
        var memberIndex = 0
        val memberCount = idList.size
        while (memberIndex < memberCount) {
            memberArray.put(idList[memberIndex])
            memberIndex++
        }
        jsonObject.put("memberList", memberArray)
        // When no shortcut was chosen, the key is left out of the body entirely rather than sent
        // as null.
        if (shortcutId != null) jsonObject.put("shortcutId", shortcutId)
        // The reply is returned unparsed, and the caller must check its code.
        ApiService.sendRequest("/group/add", "POST", jsonObject.toString(), "")
    } catch (e: Exception) {
        // Any exception, including one thrown while building the JSON, produces "". Callers must
        // treat that as no result.
        e.printStackTrace()
        ""
    }
}
