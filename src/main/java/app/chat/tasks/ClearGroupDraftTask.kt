/*
 * Suspends the caller while DeleteGroupMsgCoroutine runs on the IO dispatcher with the group page
 * and draft text.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClearGroupDraftTask(self: ActivityGroupChatPage, draftText: String) {
    withContext(Dispatchers.IO) {
        DeleteGroupMsgCoroutine(self, draftText)
    }
}
