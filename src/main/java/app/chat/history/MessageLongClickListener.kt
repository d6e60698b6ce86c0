/*
 * Maps a row's long press to one of three actions by variant: 4 opens the activity's message
 * action dialog for the chat, 7 calls dispatchChatClick with true as its last argument, and every
 * other value, including numbers outside 0–8, calls dispatchChatClick with false. Each action runs
 * inside a try block that swallows any exception, so a failed lookup or dispatch leaves the press
 * consumed with nothing shown.
 */
package app.chat.history

import android.view.View
import com.py.hichat.websocket.response.HistoryItem

/**
 * Long-press handler for a GroupReceivedViewHolder row. Every variant ignores the press while the
 * adapter is in select mode or the holder has no binding position, and the press is always
 * consumed.
 */
class MessageLongClickListener(
    private val adapter: HistoryChatAdapter,
    private val holder: GroupReceivedViewHolder,
    private val variant: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        // variant is fixed at construction, so one listener instance always takes the same branch.
        when(variant) {
            0 -> {
                // -1 is RecyclerView.NO_POSITION; the check runs before the try, so an unbound
                // holder never reaches the list lookup.
                if (!adapter.inSelectMode && holder.getBindingAdapterPosition() != -1) {
                    try {
                        // The cast to HistoryItem and the index lookup can throw
                        // ClassCastException or IndexOutOfBoundsException; both are caught below
                        // and the press is still consumed.
                        val item = adapter.historyItems.get(holder.getBindingAdapterPosition()) as HistoryItem
                        // The chat, not the HistoryItem wrapper, is passed on together with the
                        // position; false is the flag every variant except 7 uses.
                        adapter.dispatchChatClick(item.chat, holder.getBindingAdapterPosition(), false)
                    } catch (ignored: Exception) {}
                }
            }
            // Variants 1, 2, 3, 5, 6 and 8 repeat variant 0's body exactly.
            1 -> {
                if (!adapter.inSelectMode && holder.getBindingAdapterPosition() != -1) {
                    try {
                        val item = adapter.historyItems.get(holder.getBindingAdapterPosition()) as HistoryItem
                        adapter.dispatchChatClick(item.chat, holder.getBindingAdapterPosition(), false)
                    } catch (ignored: Exception) {}
                }
            }
            2 -> {
                if (!adapter.inSelectMode && holder.getBindingAdapterPosition() != -1) {
                    try {
                        val item = adapter.historyItems.get(holder.getBindingAdapterPosition()) as HistoryItem
                        adapter.dispatchChatClick(item.chat, holder.getBindingAdapterPosition(), false)
                    } catch (ignored: Exception) {}
                }
            }
            3 -> {
                if (!adapter.inSelectMode && holder.getBindingAdapterPosition() != -1) {
                    try {
                        val item = adapter.historyItems.get(holder.getBindingAdapterPosition()) as HistoryItem
                        adapter.dispatchChatClick(item.chat, holder.getBindingAdapterPosition(), false)
                    } catch (ignored: Exception) {}
                }
            }
            4 -> {
                if (!adapter.inSelectMode && holder.getBindingAdapterPosition() != -1) {
                    try {
                        val activity = adapter.activity
                        val item = adapter.historyItems.get(holder.getBindingAdapterPosition()) as HistoryItem
                        val chat = item.chat
                        val pos = holder.getBindingAdapterPosition()
                        // Only this branch bypasses dispatchChatClick and calls the activity
                        // directly, passing the chat with true.
                        activity.showMessageActionDialog(chat, true)
                    } catch (ignored: Exception) {}
                }
            }
            5 -> {
                if (!adapter.inSelectMode && holder.getBindingAdapterPosition() != -1) {
                    try {
                        val item = adapter.historyItems.get(holder.getBindingAdapterPosition()) as HistoryItem
                        adapter.dispatchChatClick(item.chat, holder.getBindingAdapterPosition(), false)
                    } catch (ignored: Exception) {}
                }
            }
            6 -> {
                if (!adapter.inSelectMode && holder.getBindingAdapterPosition() != -1) {
                    try {
                        val item = adapter.historyItems.get(holder.getBindingAdapterPosition()) as HistoryItem
                        adapter.dispatchChatClick(item.chat, holder.getBindingAdapterPosition(), false)
                    } catch (ignored: Exception) {}
                }
            }
            7 -> {
                if (!adapter.inSelectMode && holder.getBindingAdapterPosition() != -1) {
                    try {
                        val item = adapter.historyItems.get(holder.getBindingAdapterPosition()) as HistoryItem
                        // The only branch passing true to dispatchChatClick; everything else
                        // matches the default body.
                        adapter.dispatchChatClick(item.chat, holder.getBindingAdapterPosition(), true)
                    } catch (ignored: Exception) {}
                }
            }
            8 -> {
                if (!adapter.inSelectMode && holder.getBindingAdapterPosition() != -1) {
                    try {
                        val item = adapter.historyItems.get(holder.getBindingAdapterPosition()) as HistoryItem
                        adapter.dispatchChatClick(item.chat, holder.getBindingAdapterPosition(), false)
                    } catch (ignored: Exception) {}
                }
            }
            else -> {
                // Reached by any variant outside 0–8, negatives included, and behaves like
                // variants 0–3, 5, 6 and 8.
                if (!adapter.inSelectMode && holder.getBindingAdapterPosition() != -1) {
                    try {
                        val item = adapter.historyItems.get(holder.getBindingAdapterPosition()) as HistoryItem
                        adapter.dispatchChatClick(item.chat, holder.getBindingAdapterPosition(), false)
                    } catch (ignored: Exception) {}
                }
            }
        }
        // Returning true even when nothing ran keeps the framework from also performing the view's
        // click on release.
        return true
    }
}
