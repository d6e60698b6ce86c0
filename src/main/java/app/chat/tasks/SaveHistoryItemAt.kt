package app.chat.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The caller suspends until HistoryItemSend returns on IO.
 */
internal suspend fun delayedInvokeCoroutine(fragment: AssistantChatFragment, value: Int) {
        withContext(Dispatchers.IO, HistoryItemSend(fragment, value, null) as suspend CoroutineScope.() -> Unit)
    }
