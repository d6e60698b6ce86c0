/*
 * Empties every table of the chat message database and the recent-chat table, then logs out
 * through the shared API client. clearLoginData runs it on the IO dispatcher.
 */
package app.settings.pwd

import app.util5.AppGlobals
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase
import com.py.hichat.settings.pwd.ActivityPwdManagement

suspend fun clearDatabases(activity: ActivityPwdManagement) {
    val dbWorkerPool = ChatMsgDatabase.getInstance(activity)
    dbWorkerPool.clearAllTables()
    activity.recentChatDatabase.getRecentChatDao().deleteAll()

    AppGlobals.apiClient.logout()
}
