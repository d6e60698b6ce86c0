/*
 * Waits ten seconds after a send, marks the message failed if it still has no send time, copies
 * its read flag from the fragment's list, then saves it on IO.
 */
package app.chat.history

import android.view.View
import app.chat.tasks.AssistantChatFragment
import kotlinx.coroutines.Dispatchers
import com.py.hichat.websocket.response.HistoryItem
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun sendTimeoutJob(item: HistoryItem, holder: AssistantSentViewHolder, host: HistoryAdapter) {
    delay(10000L)
    // Still no send time after the wait: show the message as failed
    if (item.sendTime.isBlank()) {
        holder.loadingBar.visibility = View.GONE
        holder.sendFailIcon.visibility = View.VISIBLE
        item.isSendFail = true
    }
    item.isSending = false
    val activity = host.host as AssistantChatFragment
    val historyItems = activity.historyItems
    var i = 0
    val size = historyItems.size
    while (i < size) {
        // Matches by historyId and stops at the first hit; with no match, isRead stays unchanged.
        if (item.historyId == historyItems[i].historyId) {
            item.isRead = historyItems[i].isRead
            break
        }
        i++
    }
    // A blank send time is saved as 0; any other value is parsed as a Long.
    activity.lifecycleScope.launch(Dispatchers.IO) { AssistantChatFragment.saveHistoryItem(activity, item, if (item.sendTime.isBlank()) 0L else item.sendTime.toLong()) }
}
