/*
 * Loads recent chat data on the IO dispatcher, then parses it back in the caller's context. For
 * code 200 it stores sendTime in ProfileMyData.getRecentChatTime and hands the list to
 * SyncRecentChatsCoroutine. An empty response or a finishing activity ends the call without
 * changes.
 */
package app.main

import com.py.hichat.MainActivity
import com.py.hichat.models.ModelRecentChat
import com.py.hichat.models.ProfileMyData
import com.py.hichat.websocket.response.ResponseRecentChatList
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches the recent chat list.
 *
 */
suspend fun MainActivity.fetchRecentChatCoroutine() {
    @Suppress("UNCHECKED_CAST")
    val data = withContext(Dispatchers.IO, FetchRecentChatTimeCoroutine(2, null) as suspend CoroutineScope.() -> String)

    if (isFinishing) return

    if (data.isNotEmpty()) {
        val parser = Gson()

        val response = parser.fromJson(data, ModelRecentChat::class.java)
        if (response.code == 200) {
            // Round-trips response.data through JSON so its untyped form can be read as
            // ResponseRecentChatList.
            val listResponse = parser.fromJson(
                parser.toJson(response.data), ResponseRecentChatList::class.java
            )
            ProfileMyData.getRecentChatTime = listResponse.sendTime

            // The sync runs in a standalone scope, so this function returns without waiting and
            // nothing cancels the sync with the activity.
            CoroutineScope(Dispatchers.IO).launch {
                @Suppress("UNCHECKED_CAST") (SyncRecentChatsCoroutine(listResponse, this@fetchRecentChatCoroutine, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }
}
