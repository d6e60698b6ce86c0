/*
 * Posts the page's chat id, as a one-element memberId array, to the member activity endpoint and
 * returns the raw response text.
 */
package app.chat

import app.util5.AppGlobals
import com.py.hichat.chat.ActivityChatPage
import org.json.JSONArray
import org.json.JSONObject

class MemberActivityFetchTask(
    private val page: ActivityChatPage
) {
    fun run(): String {
        var result = ""
        val client = AppGlobals.apiClient
        val ids = arrayListOf(page.chatId)
        try {
            val body = JSONObject()
            val arr = JSONArray()
            for (i in ids.indices) {
                arr.put(ids[i])
            }
            body.put("memberId", arr)
            result = client.sendRequest("/member/profile/getMemberActivity", "POST", body.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
