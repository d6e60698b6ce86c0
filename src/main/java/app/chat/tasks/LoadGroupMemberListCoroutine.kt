/*
 * Fetches a group's member list on the IO dispatcher and, while the page is still open, parses the
 * reply there with both flags passed through unchanged. An empty reply shows the system error
 * through ChatHelper instead.
 */
package app.chat.tasks

import app.audio.ChatHelper
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadGroupMemberList(
    page: ActivityGroupChatPage,
    firstFlag: Boolean,
    secondFlag: Boolean
) {
    val res = withContext(Dispatchers.IO, GroupMemberListRequest(page, null) as suspend CoroutineScope.() -> String)
    val isFinishing = page.isFinishing
    // A finishing activity gets neither a parse nor an error message.
    if (isFinishing) {
        return
    }
    if (res.length > 0) {
        withContext(Dispatchers.IO) {
            parseGroupMembersSuspend(
                res,
                page,
                firstFlag,
                secondFlag,
            )
        }
    } else {
        ChatHelper.showGroupResString(
            page,
            R.string.err_system,
            "getString(R.string.err_system)",
        )
    }
}
