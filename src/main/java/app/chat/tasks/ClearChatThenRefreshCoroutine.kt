package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Clears the group's stored messages off the main thread, then refreshes
// the page on the UI thread.
internal suspend fun clearChatThenRefresh(chatPage: ActivityGroupChatPage) {
    withContext(Dispatchers.IO) {
        clearGroupChat(chatPage)
    }
    // The refresh is posted only after the delete finishes, so the page reloads from the cleared
    // store.
    chatPage.runOnUiThread(
        ClearChatUiRunnable(chatPage, 8),
    )
}
