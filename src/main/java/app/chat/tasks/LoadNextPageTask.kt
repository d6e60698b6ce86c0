package app.chat.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the newest page of the assistant chat (AssistantLatestHistoryRequest) and hands it on as a fresh load:
 * the stored chat and the list are replaced by it.
 */
class LoadNextPageTask(private val fragment: AssistantChatFragment) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val response = withContext(Dispatchers.IO, AssistantLatestHistoryRequest(fragment, null) as suspend CoroutineScope.() -> String)
        LoadHistoryPageTask(fragment, "", "0").handle(response)
    }
}
