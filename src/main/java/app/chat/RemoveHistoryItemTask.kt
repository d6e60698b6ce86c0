package app.chat

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeHistoryItemTask(page: ActivityChatPage, item: HistoryItem) {
    withContext(Dispatchers.IO) {
        historyItemResetTask(page, item)
    }
    // appendMessage runs only after the reset on the IO dispatcher completes.
    page.appendMessage(item)
}
