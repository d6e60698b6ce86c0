/*
 * Sends one PATCH that sets the prompt flag for a tab's chats, then toasts the message carried by
 * the parsed reply.
 */
package app.chat

import app.util2.AppUtils
import app.util5.ApiService
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun applyChatSettingTask(host: RecentChatFragment, tabType: Int, prompt: Boolean) {
    val responseJson: String = withContext(Dispatchers.IO) {
        var result = ""
        try {
            // The body nests prompt under setting. For example, tabType 1 and prompt true give
            // setting.prompt true and tabType 1.
            val jsonObject = JSONObject()
            val body = JSONObject()
            body.put("prompt", prompt)
            jsonObject.put("setting", body)
            jsonObject.put("tabType", tabType)
            result = ApiService.sendRequest("/chat/updateAllChatSetting", "PATCH", jsonObject.toString(), "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        result
    }

    // A detached fragment cannot resolve strings, so nothing is shown.
    if (!host.isAdded) return

    if (responseJson.isNotEmpty()) {
        val response = AppUtils.parseJson<ResponseBean>(ResponseBean::class.java, responseJson)
        host.showToast(host.getString(response.strRes))
    }
}
