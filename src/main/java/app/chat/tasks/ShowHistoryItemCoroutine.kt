/*
 * Runs SaveGroupHistoryItemUntimed for the item on the IO dispatcher. Only after it completes is
 * the same item appended to the page, on the caller's context.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showHistoryItemCoroutine(page: ActivityGroupChatPage, item: HistoryItem) {
        val job = withContext(Dispatchers.IO, SaveGroupHistoryItemUntimed(null, page, item) as suspend CoroutineScope.() -> Unit)
        page.appendHistoryItem(item)
    }
