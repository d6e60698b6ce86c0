/*
 * Runs a HistoryItemSyncTask for the item on the IO dispatcher and, only after it returns, appends
 * the item to the fragment.
 */
package app.chat.tasks

import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun forwardHistoryItemSuspend(fragment: AssistantChatFragment, item: HistoryItem) {
    withContext(Dispatchers.IO, HistoryItemSyncTask(fragment, null, item) as suspend CoroutineScope.() -> Unit)
    fragment.appendItem(item)
}
