package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads all files concurrently in scope. The result keeps the order of files, and awaitAll fails
 * if any load fails. A path with no file behind it is left out.
 */
suspend fun fetchHistoryItems(scope: CoroutineScope, files: List<String>, chat: ActivityGroupChatPage): List<File> {
    val deferred = files.map {
        scope.async { LoadCompressedFileTask(chat, it).run() }
    }
    return deferred.awaitAll().filterNotNull()
}
