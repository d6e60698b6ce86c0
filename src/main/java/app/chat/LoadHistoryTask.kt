/*
 * Processes the fetched history items on the IO dispatcher, then restores the draft on the
 * caller's context once processing has finished.
 */
package app.chat

import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadHistoryTask(activity: ActivityChatPage, chatArr: ArrayList<HistoryItem>) {
    withContext(Dispatchers.IO) {
        processHistoryItemsTask(activity, chatArr)
    }
    activity.restoreDraft()
}
