/*
 * Loads the page's group chat history from its message database as a suspend lambda; the chat id
 * is "g" plus groupId, so group 42 queries "g42".
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.CoroutineScope

class ChatRoomLoader(val activityGroupChatPage: ActivityGroupChatPage) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val database = activityGroupChatPage.mChatMsgDatabase
        return database.getChatMsgDao().getHistoryByChatId("g" + activityGroupChatPage.groupId)
    }

}
