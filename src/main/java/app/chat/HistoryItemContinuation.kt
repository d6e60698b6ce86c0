package app.chat

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the request for the given history item on the IO dispatcher.
 */
suspend fun ActivityChatPage.sendHistoryItem(item: HistoryItem) {
    // Keeps the request off the caller's thread. The function returns once the request completes.
    withContext(Dispatchers.IO) {
        getHistoryItemRequest(item)
    }
}
