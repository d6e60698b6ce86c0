package app.chat.history

import android.view.View
import app.chat.tasks.AssistantChatFragment
import app.chat.tasks.HistoryItemJob
import com.py.hichat.websocket.response.HistoryItem
import fd.r_2
import hd.F_2

suspend fun sendTimeoutJob(item: HistoryItem, holder: MessageViewHolder2, host: HistoryAdapter) {
    F_2.i(10000L)
    // Still no send time after the wait: show the message as failed
    if (r_2.S(item.getSendTime())) {
        holder.loadingBar.visibility = View.GONE
        holder.sendFailIcon.visibility = View.VISIBLE
        item.setSendFail(true)
    }
    // Sending is cleared whether or not the message was marked failed, so the loading state never
    // outlives this job.
    item.setSending(false)
    val activity = host.host as AssistantChatFragment
    val historyItems = activity.historyItems
    var i = 0
    val size = historyItems.size
    while (i < size) {
        // Only the first entry with the same history id is used; if none matches, the item's read
        // flag stays unchanged.
        if (item.getHistoryId() == historyItems[i].getHistoryId()) {
            item.setRead(historyItems[i].isRead())
            break
        }
        i++
    }
    val lifecycleScope1 = androidx.lifecycle.a0_2.f(activity)
    F_2.u(lifecycleScope1, null, null, HistoryItemJob(activity,item), 3)
}
