package app.chat.history

import android.view.View
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import app.chat.HistoryItemSafeTimeTask
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Coroutine body that waits after a send, then settles the item's sending state and pushes the
 * item to the activity.
 */
class SendFailCheck(val item: HistoryItem, val holder: HistoryItemViewHolder, val page: ChatHistoryAdapter) :
    suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        // 10000 ms. isSending is cleared after this whatever the check decides.
        delay(10000)

        // after the delay, mark the message as failed when the send time check holds
        if (item.sendTime.isBlank()) {
            holder.loading.visibility = View.GONE
            holder.sendFailIcon.visibility = View.VISIBLE
            item.isSendFail = true
        }
        item.isSending = false
        val activity = page.activity
        // take over the read state of the matching item in the activity's list (the adapter's items)
        val list = page.items
        // Only the first item with the same historyId is used. With no match, isRead keeps its
        // current value.
        for (i in 0 until list.size) {
            if (item.historyId == list[i].historyId) {
                item.isRead = list[i].isRead
                break
            }
        }
        activity.lifecycleScope.launch(Dispatchers.IO, block = HistoryItemSafeTimeTask(null, activity, item) as suspend CoroutineScope.() -> Unit)




    }

}
