/*
 * Deletes the group chat messages selected for multi-delete and reports the outcome on the group
 * chat page. run collects the history ids from the owner's multiDeleteList and sends them through
 * DeleteGroupMessagesRequest on the IO dispatcher. It then parses the reply back on the caller's
 * context. A 200 reply shows a done or failed notice based on the server's isCompletely flag and
 * calls resetSelection; 401 closes the page, other codes show their mapped string, and an empty
 * reply shows a system error.
 */
package app.chat.tasks

import app.audio.ChatHelper
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.ModelDelRecentMul
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.Gson

class DeleteChatHistoryTask(
    private val owner: ActivityGroupChatPage,
    private val isCompletely: Boolean,
) {
    suspend fun run() {
        // Ids are copied into a new list, so later changes to multiDeleteList do not alter the
        // request already built.
        val ids = mutableListOf<String>()
        for (i in 0 until owner.multiDeleteList.size) {
            val item = owner.multiDeleteList[i]
            ids.add(item.historyId)
        }

        // withContext suspends until the IO request returns, then resumes on the caller's
        // dispatcher, so the UI calls below run where run was launched.
        val response = withContext(Dispatchers.IO, DeleteGroupMessagesRequest(isCompletely, owner, ArrayList(ids), null) as suspend CoroutineScope.() -> String)

        // The page may have closed while the request was in flight, so views and toasts are left
        // alone after that point.
        if (owner.isFinishing) {
            return
        }
        if (response.isNotEmpty()) {
            val responseBean = AppUtils.parseJson(ResponseBean::class.java, response)
            if (responseBean.code == 200) {
                // data arrives as a generic object, so it is serialized back to JSON and parsed
                // again as ModelDelRecentMul.
                val res: ModelDelRecentMul? = AppUtils.parseJson(
                    ModelDelRecentMul::class.java,
                    Gson().toJson(responseBean.data),
                )
                if (res != null) {
                    if (res.isCompletely) {
                        ChatHelper.showGroupResString(
                            owner,
                            R.string.delete_chat_done,
                            "getString(R.string.delete_chat_done)",
                        )
                    } else {
                        ChatHelper.showGroupResString(
                            owner,
                            R.string.multi_del_fail,
                            "getString(R.string.multi_del_fail)",
                        )
                    }
                }
                // resetSelection runs on every 200 reply, even when data does not parse to a
                // ModelDelRecentMul.
                owner.resetSelection(true)
            } else if (responseBean.code == 401) {
                owner.finish()
            } else {
                // For codes other than 200 and 401, strRes on the parsed response selects the
                // message resource.
                val errorResource = owner.getString(responseBean.strRes)
                owner.showToast(errorResource)
            }
        } else {
            ChatHelper.showGroupResString(
                owner,
                R.string.err_system,
                "getString(R.string.err_system)",
            )
        }
    }
}
