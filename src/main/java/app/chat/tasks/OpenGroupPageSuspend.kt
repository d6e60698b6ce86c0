/*
 * Constructs a PromoteEnterReporter for the group chat page on the IO dispatcher, suspending until
 * that returns.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun openGroupPageSuspend(activity: ActivityGroupChatPage) {
    withContext(Dispatchers.IO) { PromoteEnterReporter(activity) }
}
