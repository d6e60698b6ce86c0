/*
 * Suspends the caller until HistorySendTimeTask, built with a null second argument and cast to a
 * CoroutineScope block so withContext can invoke it, finishes off the main thread.
 */
package app.chat.tasks

import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [HistorySendTimeTask] for [historyItem] on the IO dispatcher.
 */
suspend fun HistoryItemJob(
    viewModel: AssistantChatFragment,
    historyItem: HistoryItem,
) {

    val dispatcher = Dispatchers.IO
    withContext(dispatcher, HistorySendTimeTask(viewModel, null, historyItem) as suspend CoroutineScope.() -> Unit)
}
