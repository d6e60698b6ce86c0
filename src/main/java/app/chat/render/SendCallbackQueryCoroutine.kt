package app.chat.render

import app.util5.AppGlobals
import com.py.hichat.models.InlineKeyboardButton
import org.json.JSONObject

/**
 * Builds {callbackData, groupId, historyId} JSON (with "g" removed from the group id) and posts it
 * to /bot/callbackQuery; returns the response, or "" if the request fails.
 */
internal suspend fun sendCallbackQuery(
    button: InlineKeyboardButton,
    groupId: String,
    historyId: String,
): String {
    val callbackData = button.callbackData
    // This local shadows the parameter, so the JSON carries the converted value.
    val groupId = groupId.replace("g", "")
    var resp = ""
    // Any exception while building or sending is printed and swallowed, and the caller then
    // receives "", exactly as for an empty response.
    try {
        val bodyPart = JSONObject().also {
            it.put("callbackData", callbackData)
            it.put("groupId", groupId)
            it.put("historyId", historyId)
        }.toString()
        resp = AppGlobals.apiClient.sendRequest("/bot/callbackQuery", "POST", bodyPart, "")
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return resp
}
