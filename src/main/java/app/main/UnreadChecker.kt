package app.main

import chat.recent.RecentChatRow
import com.py.hichat.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the stored recent chats and shows how many are unread on the chat tab.
 */
suspend fun MainActivity.unreadChecker() {
    @Suppress("UNCHECKED_CAST")
    val rows = withContext(Dispatchers.IO, CountRecentChatsCoroutine(this, null) as suspend CoroutineScope.() -> List<RecentChatRow>)
    if (isFinishing) return
    MainObserverCallback(this, 0).invoke(rows.map { it.mRecentChatItem })
}
