package app.chat.tasks

import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun syncHistoryItem(page: AssistantChatFragment, item: HistoryItem) {
    // The caller suspends until saveHistoryItemBlock finishes on the IO dispatcher.
    withContext(Dispatchers.IO) {
        saveHistoryItemBlock(page, item)
    }
}
