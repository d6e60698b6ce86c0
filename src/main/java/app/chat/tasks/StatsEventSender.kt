package app.chat.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block that posts one stats event (a ModelStatsEvent as JSON) for the group shown by [host];
 * the server's answer is not used.
 */
@Suppress("UNUSED_PARAMETER")
fun StatsEventSender(host: Any, json: String): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) { PostStatsEventTask(json).run() }
}
