/*
 * Sends a group pin request on the IO dispatcher through GroupPinRequest and reports the result on
 * the chat page: code 200 shows the pin-done notice, 401 finishes the activity, other codes toast
 * the response's string resource, and an empty response shows the system error.
 */
package app.chat.tasks

import app.audio.ChatHelper
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handlePinResult(activity: ActivityGroupChatPage, payload: String) {
    val rawResponse = withContext(Dispatchers.IO, GroupPinRequest(null, activity, payload) as suspend CoroutineScope.() -> String)
    // Skips all UI work if the page began closing while the request ran.
    if (activity.isFinishing) return
    if (rawResponse.length > 0) {
        val parsed = AppUtils.parseJson(
            ResponseBean::class.java, rawResponse
        ) as ResponseBean
        if (parsed.code == 200) {
            ChatHelper.showGroupResString(
                activity,
                R.string.pin_msg_done,
                "getString(R.string.pin_msg_done)"
            )
        } else if (parsed.code == 401) {
            activity.finish()
        } else {
            activity.showToast(activity.getString(parsed.strRes))
        }
    } else {
        ChatHelper.showGroupResString(
            activity,
            R.string.err_system,
            "getString(R.string.err_system)"
        )
    }
}
