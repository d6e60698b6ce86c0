package app.main

import com.py.hichat.MainActivity
import com.py.hichat.models.ModelRecentChat
import com.py.hichat.models.ProfileMyData
import com.py.hichat.websocket.response.ResponseRecentChatList
import json.tree.JsonParserBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches the recent chat list.
 *
 */
private suspend fun MainActivity.fetchRecentChatCoroutine() {
    val data = withContext(Dispatchers.IO) {
        FetchRecentChatTimeCoroutine()
    }

    if (isFinishing) return

    // Empty responses or non-200 codes leave the stored time and contacts unchanged.
    if (data.isNotEmpty()) {
        val parser = JsonParserBuilder().apply { mode = 2 }.build()

        val response = parser.fromJson(ModelRecentChat::class.java, data)
        if (response.code == 200) {
            // The data payload is reserialized and parsed again as ResponseRecentChatList.
            val listResponse = parser.fromJson(
                ResponseRecentChatList::class.java, parser.toJson(response.data)
            )
            ProfileMyData.getRecentChatTime = listResponse.sendTime

            // The broadcast runs in a new IO scope not tied to the activity lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                BroadcastContactFragment(listResponse, this@fetchRecentChatCoroutine)
            }
        }
    }
}
