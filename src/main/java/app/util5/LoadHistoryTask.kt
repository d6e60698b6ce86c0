package app.util5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadHistoryTask(private val owner: WebSocketManager) {
    suspend fun execute() {
        // Reads the cached chat list on IO, suspending the caller until it's done.
        withContext(Dispatchers.IO) {
            owner.loadCachedChatList()
        }
    }
}
