/*
 * Checks whether the file of one group-chat history item exists, on the IO dispatcher, and then
 * rebinds that item's row on the caller's context.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshHistoryItemCoroutine(activity: ActivityGroupChatPage, position: Int, historyItem: HistoryItem) {
    withContext(Dispatchers.IO) { CheckFileExistsLambda(activity, historyItem) }
    activity.mGroupChatMsgRecyclerViewAdapter.notifyItemChanged(position)
}
