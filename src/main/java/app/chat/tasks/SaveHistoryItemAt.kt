/*
 * Suspends the caller while HistoryItemSend runs on the IO dispatcher for the given fragment and
 * index, with no result returned.
 */
package app.chat.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveHistoryItemAt(fragment: AssistantChatFragment, index: Int) {
        withContext(Dispatchers.IO, HistoryItemSend(fragment, index, null) as suspend CoroutineScope.() -> Unit)
    }
