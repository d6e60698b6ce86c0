package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveGroupHistoryItemAndRefresh(page: ActivityGroupChatPage, position: Int, item: HistoryItem, sendTime: String) {
    // Runs the history item work on the background dispatcher, then refreshes the row
    withContext(Dispatchers.IO) { SaveGroupHistoryItemCoroutine(page, item, sendTime).invokeSuspend() }
    page.mGroupChatMsgRecyclerViewAdapter.notifyItemChanged(position)
}
