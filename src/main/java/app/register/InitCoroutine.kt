package app.register

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs PingServer on the IO dispatcher so the blocking call stays off the main thread.
 */
suspend fun initCoroutine() {
    withContext(Dispatchers.IO) {
        PingServer(2)
    }
}
