/*
 * Asks the chat DAO to clear the chat keyed by "g" plus the group id, e.g. "g42".
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage

internal suspend fun clearGroupChat(chatPage: ActivityGroupChatPage) {
    val chatDao = chatPage.mChatMsgDatabase.chatMsgDao()
    val groupChatId = "g${chatPage.groupId}"
    chatDao.clearChat(groupChatId)
}
