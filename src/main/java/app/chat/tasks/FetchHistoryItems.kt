package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads all files concurrently in scope. The result keeps the order of files, and awaitAll fails
 * if any load fails.
 */
suspend fun fetchHistoryItems(scope: CoroutineScope, files: List<String>, chat: ActivityGroupChatPage): List<HistoryItem> {
    val deferred = files.map {
        scope.async { LoadCompressedFileTask(chat, it) }
    }
    return deferred.awaitAll().flatten()
}
