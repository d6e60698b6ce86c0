package app.chat.tasks

import app.chat.util2.GroupChatUtils
import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Unpins message [historyId] of the group chat page's group, then reloads the group's pin list
 * and tells the user; a 401 closes the page. [continuation] is unused (the decompiled shape passes
 * null).
 */
class PinRemoveCoroutine(
    continuation: Continuation<*>?,
    private val page: ActivityGroupChatPage,
    private val historyId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = withContext(Dispatchers.IO) {
            AppGlobals.apiClient.unpinHistory("g" + page.groupId, historyId)
        }
        // The result is dropped if the page is finishing.
        if (page.isFinishing) return
        if (data.isNotEmpty()) {
            val result = AppUtils.parseJson(ResponseBean::class.java, data) as ResponseBean
            if (result.code == 200) {
                GroupChatUtils.loadGroupData(page)
                page.showToast(page.getString(R.string.pin_msg_remove_done))
            } else if (result.code == 401) {
                page.finish()
            } else {
                page.showToast(page.getString(result.strRes))
            }
        } else {
            page.showToast(page.getString(R.string.err_system))
        }
    }
}
