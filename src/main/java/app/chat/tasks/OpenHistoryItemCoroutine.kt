/*
 * Runs historyItemSendTimed for the page and item on the IO dispatcher, suspending the caller
 * until it finishes.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openHistoryItemCoroutine(page: ActivityGroupChatPage, historyItem: HistoryItem) {
    withContext(Dispatchers.IO) {
        historyItemSendTimed(page, historyItem)
    }
}
