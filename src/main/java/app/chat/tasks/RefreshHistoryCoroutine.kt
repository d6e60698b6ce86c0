/*
 * Reloads the assistant chat's history from the local database and refreshes the view. Rows are
 * read on the IO dispatcher, copied into historyItems, reversed, and sorted by the four
 * HistoryItemSelector keys; each timestamped item then gets its send time and date-header flag
 * before HistoryUpdateRunnable is posted to the UI thread.
 */
package app.chat.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util5.MediaHelperHolder

suspend fun refreshHistoryCoroutine(owner: AssistantChatFragment) {
    val msgList = withContext(Dispatchers.IO) {
        queryUserMsgCoroutine(owner)
    }

    owner.historyItems.clear()

    val datePool = ArrayList<String>()
    for (item in msgList) {
        owner.historyItems.add(item.chatHistoryItem)
    }

    // Because sortWith is stable, reversing first decides the order of items that the sort keys
    // rank equal.
    owner.historyItems.reverse()
    owner.historyItems.sortWith(
        compareBy(
            HistoryItemSelector.isSendingFilter2,
            HistoryItemSelector.isSendFailFilter2,
            HistoryItemSelector.sendTimeSelector2,
            HistoryItemSelector.notDateFirstFilter2
        )
    )

    // Marks the first message of each day so a date header can be shown above it
    for (i in owner.historyItems.indices) {
        val sendTime = owner.historyItems[i].chat.sendTimestamp
        // Items without a timestamp keep their previous date flag.
        if (sendTime != null) {
            val sendTimestamp = sendTime.toLong()
            owner.historyItems[i].sendTime = sendTimestamp.toString()
            val dateStr: String = MediaHelperHolder.formatShortDate(sendTimestamp)
            if (!datePool.contains(dateStr)) {
                datePool.add(dateStr)
                owner.historyItems[i].isDateFirstItem = true
            } else {
                owner.historyItems[i].isDateFirstItem = false
            }
        }
    }

    owner.requireActivity().runOnUiThread(HistoryUpdateRunnable(owner, 1))
}
