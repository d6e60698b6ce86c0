/*
 * Handles a long press on a sent private chat row, and its behavior depends on the type it was
 * built with. Types 0, 1 and 3 to 8 dispatch the row's chat to the adapter with true. Type 2 and
 * any unlisted type dispatch only if the row did not fail to send and has a non-empty sendTime.
 * Type 9 opens the activity's basic menu for the chat. Every branch returns true, so the press is
 * always consumed.
 */
package app.chat.history

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.py.hichat.websocket.response.HistoryItem


/** Long click listener for chat history items. */
class PrivateSentLongClickListener(
    val adapter: ChatHistoryAdapter,
    val holder: HistoryItemViewHolder,
    val type: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean = when (type) {

        0, 1, 3, 4, 5, 6, 7, 8 -> {
            // While the adapter is in select mode, long presses on these types do nothing.
            if (!adapter.selectMode && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                try {

                    adapter.dispatchChatClick(
                        (adapter.items.get(holder.bindingAdapterPosition) as HistoryItem).chat,
                        holder.bindingAdapterPosition,
                        true
                    )
                } catch (ignored: Exception) {}
            }
            // True is returned even when nothing was dispatched, so no click follows the long
            // press.
            true
        }

        /* Only items that were sent successfully react here. */
        2 -> {
            if (!adapter.selectMode && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {

                try {
                    // For example, a row with isSendFail false and an empty sendTime is skipped,
                    // while one with a sendTime set dispatches.
                    if (!(adapter.items.get(holder.bindingAdapterPosition) as HistoryItem).isSendFail &&
                        !(adapter.items.get(holder.bindingAdapterPosition) as HistoryItem).sendTime.isEmpty()
                    ) {

                        adapter.dispatchChatClick(
                            (adapter.items.get(holder.bindingAdapterPosition) as HistoryItem).chat,
                            holder.bindingAdapterPosition,
                            true
                        )
                    }
                } catch (ignored: Exception) {}
            }
            true
        }

        // Type 9 has no selectMode check and no try block, so the menu opens in select mode as
        // well, and a failed cast here is not caught.
        9 -> {
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                adapter.activity.showBasicMenu(
                    (adapter.items.get(holder.bindingAdapterPosition) as HistoryItem).chat,
                    true
                )
            }
            true
        }

        else -> {
            // Any unlisted type gets the same send-success filter as type 2.
            if (!adapter.selectMode && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                try {
                    // Exceptions from the cast or the dispatch are swallowed, so the press ends
                    // without an error.
                    if (!(adapter.items.get(holder.bindingAdapterPosition) as HistoryItem).isSendFail &&
                        !(adapter.items.get(holder.bindingAdapterPosition) as HistoryItem).sendTime.isEmpty()
                    ) {

                        adapter.dispatchChatClick(
                            (adapter.items.get(holder.bindingAdapterPosition) as HistoryItem).chat,
                            holder.bindingAdapterPosition,
                            true
                        )
                    }
                } catch (ignore: Exception) {}

            }
            true
        }
    }
}
