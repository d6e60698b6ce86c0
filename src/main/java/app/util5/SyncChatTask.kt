package app.util5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncChatTask(private val owner: WebSocketManager) {
    suspend fun execute() {
        // Reconnects from IO, suspending the caller until the request is handed to OkHttp.
        withContext(Dispatchers.IO) {
            owner.connect()
        }
    }
}
