/*
 * Runs groupHistoryLoadFirst for the page and item on the IO dispatcher, suspending the caller
 * until it finishes.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeHistoryItemCoroutine(page: ActivityGroupChatPage, historyItem: HistoryItem) {
    withContext(Dispatchers.IO) {
        groupHistoryLoadFirst(page, historyItem)
    }
}
