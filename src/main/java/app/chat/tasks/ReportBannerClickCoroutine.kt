/*
 * Posts a CLICK_GROUP_BANNER_LINK action to /promote/group/action, with the group link and the
 * banner id nested under properties. Any exception is printed and swallowed, so callers never see
 * a failure.
 */
package app.chat.tasks

import app.util5.ApiService
import org.json.JSONObject

internal suspend fun reportBannerClickCoroutine(groupLink: String, bannerId: String) {
        try {
            val json = JSONObject()
            json.put("action", "CLICK_GROUP_BANNER_LINK")
            json.put("groupLink", groupLink)
            val props = JSONObject()
            props.put("id", bannerId)
            json.put("properties", props)
            val body = json.toString()
            ApiService.sendRequest("/promote/group/action", "POST", body, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
