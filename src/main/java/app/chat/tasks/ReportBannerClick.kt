/*
 * Runs the banner click report on the IO dispatcher and suspends until it returns.
 */
package app.chat.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reportBannerClick(groupLink: String, bannerId: String) {
    withContext(Dispatchers.IO) {
        reportBannerClickCoroutine(groupLink, bannerId)
    }
}
