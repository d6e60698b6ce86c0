package app.chat

import com.py.hichat.websocket.response.Chat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Check on the IO dispatcher whether the chat's file exists.
 */
internal suspend fun LogFileExistsLambda(chat: Chat) {
    // The task must return a Boolean, or the cast below throws.
    val s = withContext(Dispatchers.IO) {
        ChatTextConvertTask(chat)
    }
    // Result is only meant for a debug log under the "file exist" tag.
    (s as Boolean).toString()
}
