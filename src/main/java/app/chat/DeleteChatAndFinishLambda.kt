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

/**
 * The chat page's "delete chat": the server deletes the chat (UserIdTask), then the stored
 * messages go and the page closes; a refused request shows its message.
 */
suspend fun deleteChatTask(page: ActivityChatPage) {
    @Suppress("UNCHECKED_CAST")
    val responseJson = withContext(Dispatchers.IO, UserIdTask(page.chatId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> String)
    if (page.isFinishing) return
    page.dismissLoading()
    if (responseJson.isEmpty()) {
        app.audio.ChatHelper.showResString(page, R.string.err_system, "getString(R.string.err_system)")
        return
    }
    val response = app.util2.AppUtils.parseJson(com.py.hichat.base.ResponseBean::class.java, responseJson) as com.py.hichat.base.ResponseBean
    if (response.code == 200) page.DeleteChatAndFinishLambda(page.chatId) else page.showMessageDialog(page.getString(response.strRes))
}
