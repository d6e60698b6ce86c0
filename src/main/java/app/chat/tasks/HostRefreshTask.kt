/*
 * Saves the sorted history items on the IO dispatcher, then reloads the chat history once saving
 * has finished.
 */
package app.chat.tasks

import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AssistantChatFragment.refreshHost(sorted: ArrayList<HistoryItem>) {
    withContext(Dispatchers.IO) {
        saveHistoryItems(this@refreshHost, sorted)
    }

    loadChatHistory()
}
