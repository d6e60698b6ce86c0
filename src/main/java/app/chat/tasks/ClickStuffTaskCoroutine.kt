/*
 * Moves the blocking click report onto the IO dispatcher and suspends until it returns.
 */
package app.chat.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clickStuffTaskCoroutine(branch: Int, groupLink: String, stuffId: String) {
    withContext(Dispatchers.IO) {
        clickStuffRequestCoroutine(branch, groupLink, stuffId)
    }
}
