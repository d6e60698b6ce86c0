/*
 * Forwards a long press on a pinned private row to HistoryAdapter.dispatchChatClick. onLongClick
 * returns true on every path, including when the row has no position or the lookup throws. So
 * Android treats each long press as consumed, and no click follows it.
 */
package app.chat.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.models.ModelPinHistory

/**
 * Long-click handler for a PrivatePinnedSentViewHolder row in HistoryAdapter. Every value of branch,
 * including those outside 0..4, runs the same steps: look up the bound item and pass it to
 * dispatchChatClick with true as the last argument.
 */
class PrivatePinnedSentLongClickListener(
    val holder: PrivatePinnedSentViewHolder,
    val adapter: HistoryAdapter,
    val branch: Int,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // The six branches hold the same code. Changing what one value of branch does means
        // editing only that branch, and a shared change must be made in all six.
        when(branch){
            0 -> {
                // NO_POSITION (-1) means the row is detached or pending removal. Nothing is
                // dispatched then, but the press is still consumed.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Any exception is swallowed with no log. That includes a ClassCastException
                    // when the item is not a ModelPinHistory, or an index error when the list has
                    // shrunk. The long press then does nothing visible.
                    try {
                        val chatModel =
                            (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat
                        adapter.dispatchChatClick(
                            chatModel,
                            holder.bindingAdapterPosition,
                            true
                        )
                    } catch (_: Exception) {
                    }
                }
                // Returning true even when nothing was dispatched stops the press from also
                // reaching the row's click handling.
                return true
            }
            // Identical to branch 0, including the silent catch and the unconditional true.
            1 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        val chatModel =
                            (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat
                        adapter.dispatchChatClick(
                            chatModel,
                            holder.bindingAdapterPosition,
                            true
                        )
                    } catch (_: Exception) {
                    }
                }
                return true
            }
            // Identical to branch 0.
            2 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        val chatModel =
                            (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat
                        adapter.dispatchChatClick(
                            chatModel,
                            holder.bindingAdapterPosition,
                            true
                        )
                    } catch (_: Exception) {
                    }
                }
                return true
            }
            // Identical to branch 0.
            3 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        val chatModel =
                            (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat
                        adapter.dispatchChatClick(
                            chatModel,
                            holder.bindingAdapterPosition,
                            true
                        )
                    } catch (_: Exception) {
                    }
                }
                return true
            }
            // Identical to branch 0.
            4 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        val chatModel =
                            (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat
                        adapter.dispatchChatClick(
                            chatModel,
                            holder.bindingAdapterPosition,
                            true
                        )
                    } catch (_: Exception) {
                    }
                }
                return true
            }
            else -> {
                // Values outside 0..4 fall through to the same steps, so an unexpected branch
                // number still dispatches instead of being ignored.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        val chatModel =
                            (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat
                        adapter.dispatchChatClick(
                            chatModel,
                            holder.bindingAdapterPosition,
                            true
                        )
                    } catch (_: Exception) {
                    }
                }
                return true
            }
        }

    }
}
