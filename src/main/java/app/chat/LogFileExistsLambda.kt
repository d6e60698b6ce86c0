package app.chat

import com.py.hichat.websocket.response.Chat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

/**
 * Check on the IO dispatcher whether the chat's file exists.
 */
internal suspend fun LogFileExistsLambda(chat: Chat) {
    // The task must return a Boolean, or the cast below throws.
    @Suppress("UNCHECKED_CAST")
    val fileExists = withContext(Dispatchers.IO, ChatTextConvertTask(chat, null) as suspend CoroutineScope.() -> Any)
    // Result is only meant for a debug log under the "file exist" tag.
    (fileExists as Boolean).toString()
}
