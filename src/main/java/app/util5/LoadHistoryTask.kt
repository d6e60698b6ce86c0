package app.util5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadHistoryTask(private val owner: WebSocketManager) {
    suspend fun execute() {
        // Opens the socket from IO, suspending the caller until the request is handed to OkHttp.
        withContext(Dispatchers.IO) {
            owner.connect()
        }
    }
}
