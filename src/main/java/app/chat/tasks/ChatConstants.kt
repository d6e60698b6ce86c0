package app.chat.tasks

import com.py.hichat.websocket.response.HistoryItem

/**
 * The order of a chat's stored history: by send time, then by id, so that messages of the same
 * millisecond keep one order.
 */
object ChatConstants {
    val sortKeyPrimary: (HistoryItem) -> Comparable<*>? = { it.sendTime.toLongOrNull() }
    val sortKeySecondary: (HistoryItem) -> Comparable<*>? = { it.chat.sendTimestamp }
    val sortKeyTertiary: (HistoryItem) -> Comparable<*>? = { it.historyId }
    val sortKeyQuaternary: (HistoryItem) -> Comparable<*>? = { it.chat.historyId }
}
