/*
 * Settles one outgoing message after a ten-second wait. A message that still has no sendTime is
 * marked failed and its row is updated. The sending flag is then cleared, the read state is copied
 * from the activity's matching history entry, and the item is saved on the IO dispatcher.
 */
package app.chat.history

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun sendStatusCoroutine(item: HistoryItem, holder: MessageViewHolder, adapter: HistoryChatAdapter) {

    delay(10000)

    // A blank sendTime after the wait counts as a send timeout.
    val isSendTimedOut = item.sendTime.isBlank()

    if (isSendTimedOut) {
        item.isSendFail = true
        // The holder may show another message by now; this message's row is found by the item.
        val position = adapter.historyItems.indexOfFirst { it === item }
        if (position != RecyclerView.NO_POSITION && holder.bindingAdapterPosition == position) {
            holder.loadingBar.visibility = View.GONE
            holder.sendFailIcon.visibility = View.VISIBLE
        } else if (position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position)
        }
    }

    item.isSending = false

    val activity = adapter.activity
    val chatHistory = activity.chatHistory

    for (i in chatHistory.indices) {
        // Only the first entry with a matching historyId supplies the read state.
        if (item.historyId == chatHistory[i].historyId) {
            item.isRead = chatHistory[i].isRead
            break
        }
    }

    activity.lifecycleScope.launch(Dispatchers.IO) {
        // A blank sendTime is saved as 0L; otherwise sendTime is parsed as a Long, so "12345" is
        // saved as 12345L.
        ActivityGroupChatPage.saveHistoryItem(activity, item, if (item.sendTime.isBlank()) 0L else item.sendTime.toLong())
    }

}
