/*
 * Runs ResendHistoryTask for the given fragment and page number on an IO thread and suspends until
 * it finishes.
 */
package app.chat.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updatePage(owner: AssistantChatFragment, pageArg: Int) {
    withContext(Dispatchers.IO, ResendHistoryTask(owner, pageArg, null) as suspend CoroutineScope.() -> Unit)
}
