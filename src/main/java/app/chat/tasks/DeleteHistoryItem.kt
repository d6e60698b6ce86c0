/*
 * Deletes one group history entry through a request run on the IO dispatcher, then reacts on the
 * main side. An empty response shows a system error. Code 200 removes the local row when toHis is
 * false and confirms, 401 closes the activity, and any other code shows that response's string
 * resource as a toast.
 */
package app.chat.tasks

import app.audio.ChatHelper
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteHistoryItem(owner: ActivityGroupChatPage, toHis: Boolean, historyId: String) {
    val response = withContext(Dispatchers.IO, DeleteGroupHistoryRequest(owner, toHis, historyId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> String)

    // The activity may have closed while the request ran, so no UI work is done then.
    if (owner.isFinishing) return

    if (response.length > 0) {
        val ret = AppUtils.parseJson(ResponseBean::class.java, response)
        if (ret.code == 200) {
            if (!toHis) {
                // Only the first row with this historyId is removed, and a missing row is skipped
                // silently.
                val position = owner.chatHistory.indexOfFirst { it.historyId == historyId }
                if (position != -1) {
                    owner.mGroupChatMsgRecyclerViewAdapter.notifyItemRemoved(position)
                    owner.chatHistory.removeAt(position)
                }
            }

            ChatHelper.showGroupResString(owner, R.string.msg_delete_done, "getString(R.string.msg_delete_done)")
        } else {
            if (ret.code == 401)
                owner.finish()
            else {
                val res = owner.getString(ret.strRes)
                owner.showToast(res)
            }
        }
    } else {
        ChatHelper.showGroupResString(owner, R.string.err_system, "getString(R.string.err_system)")
    }
}
