package app.register

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs IoBlock on the IO dispatcher and waits for it to finish.
suspend fun CoroutineScope.runSuspendLoginTask() {
    // The caller suspends until IoBlock completes, and its result is discarded.
    withContext(Dispatchers.IO, IoBlock())
}
