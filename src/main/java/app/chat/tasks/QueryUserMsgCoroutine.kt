/*
 * Loads the owner's stored messages under the chat key "u" plus chatId.
 */
package app.chat.tasks

import chatdb.ChatMsgItem

suspend fun queryUserMsgCoroutine(owner: AssistantChatFragment): List<ChatMsgItem> {
    return owner.mChatMsgDatabase.chatMsgDao.getHistoryByChatId("u" + owner.chatId)
}
