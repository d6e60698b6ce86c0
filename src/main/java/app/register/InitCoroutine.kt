package app.register

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs DeviceIdUploader (binds the push token) on the IO dispatcher so the blocking call stays off the main thread.
 */
suspend fun initCoroutine() {
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, DeviceIdUploader(2, null) as suspend CoroutineScope.() -> Any?)
}
