/*
 * Runs as a coroutine body that fetches the stream's authority settings on the IO dispatcher,
 * then, back on the caller's context, parses the response and applies the permissions to the group
 * stream activity.
 */
package app.chat.tasks

import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.models.ModelGroupAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the group's permissions and applies them to the stream screen.
 */
class GroupAuthLoadCoroutine(
        private val activity: ActivityGroupStream,
        private val showToast: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO, StreamAuthoritySettingRequest(activity, null) as suspend CoroutineScope.() -> String)
        // All UI work is skipped if the activity finished while the request ran.
        if (activity.isFinishing) return

        // An empty response is reported as a system error.
        if (result.length > 0) {
            val bean = AppUtils.parseJson(ResponseBean::class.java, result)
            // 200 applies the permissions, 401 closes the screen, and any other code shows the
            // response's own string resource.
            if (bean.code == 200) {
                // The untyped data field is serialized back to JSON so it can be parsed into the
                // typed auth model.
                val json = Gson().toJson(bean.data)
                json?.let {
                    // A failed parse falls back to a default auth model, so groupAuth is always
                    // replaced here.
                    activity.groupAuth = AppUtils.parseJson(ModelGroupAuth::class.java, it) ?: ModelGroupAuth()
                    activity.refreshMemberList()
                    val adapter = activity.mGroupStreamChatMsgRecyclerViewAdapter
                    // The adapter's playing flag follows the checkUserInfo permission, and
                    // notifyDataSetChanged rebinds every row to reflect it.
                    adapter.playing = activity.groupAuth.checkUserInfo
                    adapter.notifyDataSetChanged()
                }
                // When the flag is set, history is reloaded with an empty string as the argument.
                if (showToast) activity.loadHistory("")
            } else if (bean.code == 401) activity.finish()
            else activity.showToast(activity.getString(bean.strRes))
        } else activity.showToast(activity.getString(R.string.err_system))
    }
}
