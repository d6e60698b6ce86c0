package app.chat

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Run the history delete request for the item on the IO dispatcher.
 */
internal suspend fun ActivityChatPage.RemoteDeleteHistoryLambda(historyItem: HistoryItem) {
    // The request runs off the main thread, and any value it returns is discarded.
    withContext(Dispatchers.IO) {
        DeleteHistoryRequest(this@RemoteDeleteHistoryLambda, historyItem)
    }
}
