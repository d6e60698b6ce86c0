/*
 * Loads the stored messages for the group page on the IO dispatcher and rebuilds the page's
 * history list from them, copying each chat send timestamp into sendTime. It then orders the list
 * and posts UI action 10 to the page's UI thread.
 */
package app.chat.tasks

import chatdb.ChatMsgItem
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadStoredGroupHistory(page: ActivityGroupChatPage) {
    val messages = withContext(Dispatchers.IO, ChatRoomLoader(page)) as List<ChatMsgItem>
    page.chatHistory.clear()
    for (item in messages) {
        val ts = item.chatHistoryItem.chat.sendTimestamp
        val entity = item.chatHistoryItem
        if (ts != null) {
            entity.sendTime = ts.toLong().toString()
        }
        page.chatHistory.add(entity)
    }
    // sortWith is stable, so items whose four keys all match keep the reversed order set here.
    page.chatHistory.reverse()
    page.chatHistory.sortWith(compareBy(
        ChatConstants.sortKeyPrimary,
        ChatConstants.sortKeySecondary,
        ChatConstants.sortKeyTertiary,
        ChatConstants.sortKeyQuaternary
    ))
    page.runOnUiThread(GroupChatUiRunnable(page, 10))
}
