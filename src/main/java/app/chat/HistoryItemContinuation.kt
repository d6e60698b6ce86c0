package app.chat

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the given history item to the page's database, with time 0, on the IO dispatcher.
 */
suspend fun ActivityChatPage.sendHistoryItem(item: HistoryItem) {
    // Keeps the save off the caller's thread. The function returns once it completes.
    withContext(Dispatchers.IO, HistoryItemZeroTimeTask(null, this, item) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
