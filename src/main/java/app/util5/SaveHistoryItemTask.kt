package app.util5

import com.py.hichat.websocket.response.HistoryItem

class SaveHistoryItemTask(private val item: HistoryItem) {
    suspend fun execute() {
        // Publishes the item on sourceFlow. Nothing is stored here.
        StateFlowHolder.sourceFlow.emit(item)
    }
}
