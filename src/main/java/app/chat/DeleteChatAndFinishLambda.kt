package app.chat

import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Delete the stored messages of this chat, then toast and finish.
 */
internal suspend fun ActivityChatPage.DeleteChatAndFinishLambda(chatId: String) {
    withContext(Dispatchers.IO) {
        val database = this@DeleteChatAndFinishLambda.chatMsgDatabase
        // Stored chat ids carry a "u" prefix, so chatId "42" deletes the rows of "u42".
        database.chatMsgDao.deleteByToChatId("u" + chatId)
    }
    showToast(getString(R.string.delete_chat_done))
    finish()
}
