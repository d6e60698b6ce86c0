package app.chat.tasks

import app.util5.ChatUtils
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one page of the assistant chat's history (AssistantHistoryPageRequest). An empty historyId asks for
 * the newest page, which replaces the stored chat and the list (refreshHost); otherwise the page
 * before that message goes on top of the list. An empty page marks the end of the history.
 */
class LoadHistoryPageTask(
    private val fragment: AssistantChatFragment,
    private val historyId: String,
    private val key: String
) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val response = withContext(Dispatchers.IO, AssistantHistoryPageRequest(fragment, historyId, key, null) as suspend CoroutineScope.() -> String)
        handle(response)
    }

    suspend fun handle(response: String) {
        if (!fragment.isAdded) return
        if (response.isNotEmpty()) {
            val gson = Gson()
            val body = gson.fromJson(response, ResponseBean::class.java)
            if (body.code == 200) {
                // The server sends the newest message first.
                val items = gson.fromJson(gson.toJson(body.data), Array<HistoryItem>::class.java).toList()
                if (items.isEmpty()) {
                    fragment.endReached = true
                } else if (historyId.isEmpty()) {
                    fragment.refreshHost(ArrayList(items.asReversed()))
                } else {
                    val list = fragment.historyItems
                    for (item in items) {
                        item.sendTime = item.chat.sendTimestamp?.toString() ?: item.sendTime
                        list.add(0, item)
                    }
                    // The first item of each day carries the date header; the old top item may
                    // lose it to the page above.
                    for (i in 0..minOf(items.size, list.size - 1)) {
                        val day = list[i].chat.sendTimestamp?.let { ChatUtils.formatShortDate(it) }
                        list[i].isDateFirstItem = i == 0 || day != list[i - 1].chat.sendTimestamp?.let { ChatUtils.formatShortDate(it) }
                    }
                    fragment.assistantChatMsgRecyclerViewAdapter.notifyItemRangeInserted(0, items.size)
                    fragment.assistantChatMsgRecyclerViewAdapter.notifyItemChanged(items.size)
                }
            } else if (body.strRes != 0) {
                fragment.showToast(fragment.getString(body.strRes))
            }
        }
        fragment.loading = false
    }
}
