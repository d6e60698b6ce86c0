/*
 * Fetches history for a one-to-one chat on the IO dispatcher. On a 200 reply it stores the data
 * JSON in the page's key-value store under a key built from the chat id.
 */
package app.chat

import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatHistoryCacheTask(
    private val page: ActivityChatPage
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) { ChatHistoryRequest(page) }
        // A finishing page returns here and leaves isHistoryLoading as it was. Otherwise the flag
        // is cleared whether or not the fetch succeeded.
        if (page.isFinishing) return
        if (response.isNotEmpty()) {
            val body = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
            if (body.code == 200) {
                val dataJson = Gson().toJson(body.data)
                val items = Gson().fromJson(dataJson, Array<HistoryItem>::class.java).toList()
                val size = items.size.toString()
                page.mMMKV.encode("chat_history_u${page.chatId}", dataJson)
            }
        }
        page.isHistoryLoading = false
    }
}
