package app.chat.tasks

import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncHistoryItem(page: AssistantChatFragment, item: HistoryItem) {
    // The caller suspends until the item is stored (with the current time) on the IO dispatcher.
    withContext(Dispatchers.IO) {
        AssistantChatFragment.saveHistoryItem(page, item, System.currentTimeMillis())
    }
}
