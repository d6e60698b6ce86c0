/*
 * Saves `item.element`, cast to `HistoryItem`, through `AssistantChatFragment` using `mItem`'s
 * send time as a Long.
 */
package app.chat.tasks

import com.py.hichat.websocket.response.HistoryItem
import kotlin.jvm.internal.Ref

suspend fun sendHistoryItem(host: AssistantChatFragment, item: Ref.ObjectRef<*>, mItem: HistoryItem) {
    AssistantChatFragment.saveHistoryItem(host, item.element as HistoryItem, mItem.sendTime.toLong())
}
