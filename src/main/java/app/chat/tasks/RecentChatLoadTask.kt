package app.chat.tasks

import androidx.lifecycle.lifecycleScope
import com.py.hichat.websocket.response.ResponseRecentChatList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentChatLoadTask(
    private val fragment: AssistantChatFragment2, 
    private val list: ResponseRecentChatList?
) {
    suspend fun run() {
        // The list update runs on IO.
        withContext(Dispatchers.IO) {
            RecentChatListUpdater(fragment, list).invoke()
        }
        
        // The refresh launches only while the fragment is added, and lifecycleScope ties it to the
        // fragment's lifecycle.
        if (fragment.isAdded) {
            fragment.lifecycleScope.launch {
                RefreshAssistantListCoroutine(fragment).invoke()
            }
        }
    }
}
