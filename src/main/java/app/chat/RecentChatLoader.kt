/*
 * Loads the recent-chat list from the server and saves it locally. RecentChatTimeTask fetches the
 * body on the IO dispatcher. Work stops if the fragment has detached, and a toast is shown for an
 * empty body or a non-200 code. The generic data is converted to ResponseRecentChatList, its
 * sendTime is recorded in ProfileMyData, and SaveRecentChatsTask stores the list on the IO
 * dispatcher.
 */
package app.chat

import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import com.py.hichat.R
import com.py.hichat.models.ModelRecentChat
import com.py.hichat.models.ProfileMyData
import com.py.hichat.websocket.response.ResponseRecentChatList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun RecentChatFragment.loadRecentChats() {
    @Suppress("UNCHECKED_CAST")
    val responseBody = withContext(Dispatchers.IO, RecentChatTimeTask(2, null) as suspend CoroutineScope.() -> String)
    if (!isAdded) {
        return
    }
    if (responseBody.isEmpty()) {
        val error = getString(R.string.err_system)
        showToast(error)
        return
    }
    // This parser writes longs as strings, which affects the JSON round trip of data below.
    val parser = GsonBuilder()
        .setLongSerializationPolicy(LongSerializationPolicy.STRING)
        .create()
    val response = parser.fromJson(responseBody, ModelRecentChat::class.java)
    if (response.code != 200) {
        val error = getString(response.strRes)
        showToast(error)
        return
    }
    // Serializing data and parsing it again turns the loosely typed payload into a
    // ResponseRecentChatList.
    val chatList = parser.fromJson(parser.toJson(response.data), ResponseRecentChatList::class.java)
    // The sync time is updated before the save starts, even if SaveRecentChatsTask later fails.
    ProfileMyData.getRecentChatTime = chatList.sendTime
    withContext(Dispatchers.IO) {
        SaveRecentChatsTask(chatList, this@loadRecentChats)()
    }
}
