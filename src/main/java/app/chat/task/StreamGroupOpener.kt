/*
 * Joins a stream host's group by POSTing to a path built from streamId, then opens the group chat
 * page. The response envelope is parsed, and on code 200 its data becomes a StreamGroupDetail
 * whose id, name and icon are passed to the chat page as extras. Otherwise ChatMessageHelper shows
 * an error for the numeric code.
 */
package app.chat.task

import android.content.Context
import app.chatmessage.ChatMessageHelper
import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.ChatUtils
import bundle.toBundle
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.StreamGroupDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import android.widget.Toast
import com.google.gson.Gson

class StreamGroupOpener(
    private val context: Context,
    private val streamId: Long,
) {

    suspend fun open() {
        val jsonStr = withContext(Dispatchers.IO) {
            var result = ""
            val client = AppGlobals.apiClient
            try {
                result = client.sendRequest(
                    String.format(Locale.ENGLISH, "/group/streamHost/%d/join", streamId),
                    "POST", "", "",
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result
        }
        // An empty result is a failed request (sendRequest returns "" on any error): it opens
        // nothing and shows the system error toast.
        if (jsonStr.isEmpty()) Toast.makeText(context, R.string.err_system, Toast.LENGTH_SHORT).show()
        if (jsonStr.isNotEmpty()) {
            val result = AppUtils.parseJson(ResponseBean::class.java, jsonStr)
            if (result.code == 200) {
                // data is serialised back to JSON and parsed as StreamGroupDetail, so the untyped
                // field becomes a typed object.
                val detail = AppUtils.parseJson(
                    StreamGroupDetail::class.java,
                    Gson().toJson(result.data),
                )
                val extras = arrayOf<Pair<String, Any?>>(
                    Pair("KEY_GROUP", detail.id.toString()),
                    Pair("KEY_GROUP_NAME", detail.groupName),
                    Pair("KEY_GROUP_ICON", detail.icon),
                )
                ChatUtils.startActivityWithExtras(
                    context,
                    ActivityGroupChatPage::class.java,
                    extras.toBundle(),
                )
            } else {
                ChatMessageHelper.showErrorToast(result.code, context)
            }
        }
    }
}
