package app.util5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncChatTask(private val owner: WebSocketManager) {
    suspend fun execute() {
        // Runs the chat list sync on IO, suspending the caller until it finishes.
        withContext(Dispatchers.IO) {
            owner.syncChatList()
        }
    }
}
