/*
 * Maps a chat history item to one comparable key chosen by kind, so the four companion instances
 * can serve as sort selectors.
 */
package app.chat

import com.py.hichat.websocket.response.HistoryItem

class HistoryItemSortKey(private val kind: Int) : Function1<HistoryItem, Comparable<*>?> {

    companion object {
        val sendingPredicate = HistoryItemSortKey(0)
        val sendFailPredicate = HistoryItemSortKey(1)
        val sendTimeMapper = HistoryItemSortKey(2)
        val notDateFirstPredicate = HistoryItemSortKey(3)
    }

    override fun invoke(chatItem: HistoryItem): Comparable<*>? {
        // Booleans sort false before true; kind 3 negates isDateFirstItem, so date-first items get
        // false and sort ahead.
        return when (kind) {
            0 -> java.lang.Boolean.valueOf(chatItem.isSending)
            1 -> java.lang.Boolean.valueOf(chatItem.isSendFail)
            2 -> chatItem.sendTime
            else -> java.lang.Boolean.valueOf(!chatItem.isDateFirstItem)
        }
    }
}
