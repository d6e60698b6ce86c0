/*
 * Requests the group authority settings on the IO dispatcher and acts on the result. Code 200
 * stores the parsed auth model on the pin page and loads group members on the main dispatcher.
 * Code 401 finishes the page, any other code toasts the response's message, and an empty body
 * toasts a generic system error.
 */
package app.chat.tasks

import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupPinMsg
import com.py.hichat.models.ModelGroupAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun PinMsgAuthLoader(activity: ActivityGroupPinMsg, chatId: String) {
    val response = withContext(Dispatchers.IO, GroupAuthoritySettingRequest(chatId, null) as suspend CoroutineScope.() -> String)

    // A page that is already finishing gets no further updates or toasts.
    if (activity.isFinishing) return

    if (response.isNotEmpty()) {
        val resp = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
        val code = resp.code
        val payload = resp.data
        if (code == 200) {
            val element = Gson().toJson(payload)
            if (element != null) {
                val auth = Gson().fromJson(element, ModelGroupAuth::class.java)
                activity.groupAuth = auth
                val chatGroupId = activity.chatId
                // Members are loaded using the activity's own chatId, not the chatId parameter.
                withContext(Dispatchers.Main) { loadGroupMembers(activity, auth, chatGroupId) }
            }
        } else if (code == 401) {
            activity.finish()
        } else {
            val msg = activity.getString(resp.strRes)
            activity.showToast(msg)
        }
    } else {
        val msg = activity.getString(R.string.err_system)
        activity.showToast(msg)
    }
}
