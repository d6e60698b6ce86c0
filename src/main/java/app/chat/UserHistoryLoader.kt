/*
 * Reads the chat's stored messages on the calling thread, keyed by "u" plus chatId.
 */
package app.chat

import chatdb.ChatMsgItem
import com.py.hichat.chat.ActivityChatPage

fun loadUserHistory(activity: ActivityChatPage): List<ChatMsgItem> {
    return activity.chatMsgDatabase
        .getChatMsgDao()
        .getHistoryByChatId("u" + activity.chatId)
}
