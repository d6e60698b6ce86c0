/*
 * Saves the chat item at index to the database on the IO dispatcher, using its sendTime as a Long.
 */
package app.chat

import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveChatItemTask(page: ActivityChatPage, index: Int) {
    withContext(Dispatchers.IO) {
        // index must lie within chatItems.
        val message = page.chatItems[index]
        ActivityChatPage.saveHistoryToDb(page, message, message.sendTime.toLong())
    }
}
