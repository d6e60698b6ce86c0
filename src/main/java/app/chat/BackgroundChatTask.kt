/*
 * Runs the message delete task for one id on the IO dispatcher and suspends the caller until it
 * finishes.
 */
package app.chat

import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundChatTask(
    private val chatPage: ActivityChatPage,
    private val id: String
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) { ChatMsgDeleteTask(chatPage, id).run() }
    }
}
