package app.util5

import com.py.hichat.websocket.response.HistoryItem

class SaveHistoryItemTask(private val item: HistoryItem) {
    suspend fun execute() {
        // Publishes the item on historyItemFlow. Nothing is stored here.
        StateFlowHolder.historyItemFlow.emit(item)
    }
}
