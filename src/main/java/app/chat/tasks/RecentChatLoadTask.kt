/*
 * Runs RecentChatListUpdater with the given list, which may be null, on the IO dispatcher. If the
 * fragment is still attached, it then launches refreshAssistantListCoroutine in the fragment's
 * lifecycleScope without awaiting it.
 */
package app.chat.tasks

import androidx.lifecycle.lifecycleScope
import com.py.hichat.websocket.response.ResponseRecentChatList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentChatLoadTask(
    private val fragment: AssistantListFragment, 
    private val list: ResponseRecentChatList?
) {
    suspend fun run() {
        withContext(Dispatchers.IO, RecentChatListUpdater(fragment, list, null) as suspend CoroutineScope.() -> Unit)
        
        if (fragment.isAdded) {
            fragment.lifecycleScope.launch {
                refreshAssistantListCoroutine(fragment)
            }
        }
    }
}
