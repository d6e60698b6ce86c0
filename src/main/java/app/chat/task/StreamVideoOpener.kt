/*
 * Fetches a playable URL for a stream record with a GET on the IO dispatcher and starts the video
 * player with it. On a 200 envelope the data is converted to StreamRecordDetail, and its
 * availableUrl becomes the player's only extra. Other codes go to ChatMessageHelper for an error
 * toast, and an empty response shows the system error toast.
 */
package app.chat.task

import android.content.Context
import app.chatmessage.ChatMessageHelper
import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.ChatUtils
import bundle.toBundle
import android.widget.Toast
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityVideoPlayer
import com.py.hichat.models.StreamRecordDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import com.google.gson.Gson

class StreamVideoOpener(
    private val context: Context,
    private val recordId: Long,
) {

    suspend fun open() {
        val jsonStr = withContext(Dispatchers.IO) {
            var result = ""
            val client = AppGlobals.apiClient
            try {
                result = client.sendRequest(
                    String.format(Locale.ENGLISH, "/b2b/highlight/%d/url", recordId),
                    "GET", "", "",
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result
        }
        // An empty result is a failed request (sendRequest returns "" on any error): it opens no
        // player and shows the system error toast.
        if (jsonStr.isEmpty()) Toast.makeText(context, R.string.err_system, Toast.LENGTH_SHORT).show()
        if (jsonStr.isNotEmpty()) {
            val result = AppUtils.parseJson(ResponseBean::class.java, jsonStr)
            if (result.code == 200) {
                val detail = AppUtils.parseJson(
                    StreamRecordDetail::class.java,
                    Gson().toJson(result.data),
                )
                // availableUrl is passed on as it stands and is the only value the player
                // receives.
                val videoUrl = detail.availableUrl
                val extras = arrayOf<Pair<String, Any?>>(
                    Pair("KEY_VIDEO_LINK", videoUrl),
                )
                ChatUtils.startActivityWithExtras(
                    context,
                    ActivityVideoPlayer::class.java,
                    extras.toBundle(),
                )
            } else {
                // Error handling here keys on the numeric code, whereas AssistantAddHandler and
                // ContactChatOpener toast the envelope's strRes.
                ChatMessageHelper.showErrorToast(result.code, context)
            }
        }
    }
}
