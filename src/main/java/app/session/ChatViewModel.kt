package app.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util5.AppGlobals
import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import com.py.hichat.models.ModelRecentChat
import com.py.hichat.models.ProfileMyData
import com.py.hichat.websocket.response.ResponseRecentChatList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The assistant list's state (AssistantListFragment): the recent chats the server last sent, and
 * the string resource of an error to show (-1 once it has been shown).
 */
class ChatViewModel : ViewModel() {
    val recentChats = MutableLiveData<ResponseRecentChatList>()
    val toast = MutableLiveData(-1)

    /**
     * The recent chats changed since the last fetch time ("" when the server answers nothing).
     */
    fun recentChatRequest(): String = AppGlobals.apiClient.getRecentChat(ProfileMyData.getRecentChatTime)

    /**
     * Fetches the recent chats: a 200 answer replaces recentChats, any other code posts its
     * message to toast.
     */
    suspend fun loadRecentChats() {
        val response = withContext(Dispatchers.IO) { recentChatRequest() }
        if (response.isEmpty()) return
        val parser = GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create()
        val recent = parser.fromJson(response, ModelRecentChat::class.java)
        if (recent.code == 200) {
            val list = parser.fromJson(parser.toJson(recent.data), ResponseRecentChatList::class.java)
            recentChats.value = list
        } else {
            toast.value = recent.strRes
        }
    }
}
