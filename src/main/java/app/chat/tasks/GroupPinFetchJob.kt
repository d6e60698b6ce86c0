package app.chat.tasks

import app.audio.ChatHelper
import app.chat.util2.GroupChatUtils
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the group's pin list on the IO dispatcher, caches it and updates the page;
 * a 401 closes the page, other errors are shown as a toast.
 */
suspend fun GroupPinFetchJob(page: ActivityGroupChatPage) {
    val response: String = withContext(Dispatchers.IO, GroupChatPinListRequest(page, null) as suspend CoroutineScope.() -> String)

    // The page may close while the read runs. In that case nothing is cached or shown.
    if (page.isFinishing) return

    // An empty result is reported as a generic system error without parsing.
    if (response.length > 0) {
        val pinResponse = AppUtils.parseJson(
            ResponseBean::class.java,
            response
        )
        if (pinResponse.code == 200) {
            // For example, groupId 42 caches the raw JSON under "group_pin_list_g42".
            page.mMMKV.encode("group_pin_list_g" + page.groupId, response)
            GroupChatUtils.loadPinList(page)
        } else if (pinResponse.code == 401) {
            page.finish()
        } else {
            page.showToast(page.getString(pinResponse.strRes))
        }
    } else {
        ChatHelper.showGroupResString(page, R.string.err_system, "getString(R.string.err_system)")
    }
}
