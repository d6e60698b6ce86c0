/*
 * Runs HistoryItemResetTask for the item on the IO dispatcher and, once it completes, appends the
 * same item to the page.
 */
package app.chat

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun removeHistoryItemTask(page: ActivityChatPage, item: HistoryItem) {
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, HistoryItemResetTask(null, page, item) as suspend CoroutineScope.() -> Unit)
    // Runs only after the IO step has finished.
    page.appendMessage(item)
}
