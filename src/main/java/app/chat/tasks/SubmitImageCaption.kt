/*
 * Uploads an image caption and its mentioned ids on an IO thread. If the page is still open, it
 * then handles the reply: code 200 only logs the data, 401 closes the page, and any other code
 * shows the response's string resource as a toast.
 */
package app.chat.tasks

import android.util.Log
import app.audio.ChatHelper
import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun submitImageCaption(
    page: ActivityGroupChatPage,
    historyId: String,
    caption: String,
    mentionedIds: ArrayList<String>
) {
    val result = withContext(Dispatchers.IO, UploadCaptionTask(null, page, historyId, caption, mentionedIds) as suspend CoroutineScope.() -> String)
    val msg = result
    if (page.isFinishing) return
    Log.i("dev", "result = $msg")
    if (msg.length > 0) {
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, msg)
        if (responseBean.code == 200) Log.i("dev", "result = " + responseBean.data)
        else if (responseBean.code == 401) page.finish()
        else {
            page.showToast(page.getString(responseBean.strRes))
        }
    } else {
        // An empty result, such as one from a failed upload, shows a system error message instead.
        ChatHelper.showGroupResString(page, 2131951902, "getString(R.string.err_system)")
    }
}
