/*
 * Moves the blocking recent-record request onto the IO dispatcher, so main-thread callers only
 * suspend.
 */
package app.miniapp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun recordRecentLauncherCoroutine(miniProgramId: String) {
    withContext(Dispatchers.IO) {
        recordRecentCoroutine(miniProgramId, ) }
}
