/*
 * Runs the blocking prefetchHosts call on the IO dispatcher and suspends the caller until it
 * finishes.
 */
package app.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun prefetchHostsCoroutine() {
    withContext(Dispatchers.IO) {
        prefetchHosts()
    }
}
