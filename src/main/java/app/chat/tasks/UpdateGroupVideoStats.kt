/*
 * Runs GroupVideoStatsUpdateRequest for the given page on the IO dispatcher and suspends until it
 * finishes, returning nothing.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateGroupVideoStats(page: ActivityGroupChatPage) {
    withContext(Dispatchers.IO, GroupVideoStatsUpdateRequest(page, null) as suspend CoroutineScope.() -> Unit)
}
