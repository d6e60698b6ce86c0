/*
 * Maps a HistoryItem to one comparable key picked by kind: sending flag, send-failed flag, send
 * time, or the negated date-first flag.
 */
package app.chat.tasks

import com.py.hichat.websocket.response.HistoryItem

class HistoryItemSelector(private val kind: Int) :
    Function1<HistoryItem, Comparable<*>?> {
    override fun invoke(item: HistoryItem): Comparable<*>? {
        // Kinds 4 to 7 give the same keys as 0 to 3; every unlisted kind takes the negated
        // date-first flag.
        return when (kind) {
            0, 4 -> item.isSending
            1, 5 -> item.isSendFail
            2, 6 -> item.sendTime
            else -> !item.isDateFirstItem
        }
    }

    companion object {
        val isSendingFilter = HistoryItemSelector(0)
        val isSendFailFilter = HistoryItemSelector(1)
        val sendTimeSelector = HistoryItemSelector(2)
        val notDateFirstFilter = HistoryItemSelector(3)
        val isSendingFilter2 = HistoryItemSelector(4)
        val isSendFailFilter2 = HistoryItemSelector(5)
        val sendTimeSelector2 = HistoryItemSelector(6)
        val notDateFirstFilter2 = HistoryItemSelector(7)
    }
}
