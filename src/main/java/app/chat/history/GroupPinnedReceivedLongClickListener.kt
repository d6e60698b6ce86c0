/*
 * Handles a long press on a received pinned group row. It dispatches the row's chat to the adapter
 * with false as the third argument. The branch for types 0 to 4 and the default branch run the
 * same steps, so the type never changes the outcome.
 */
package app.chat.history

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.py.hichat.models.ModelPinHistory

class   GroupPinnedReceivedLongClickListener(
    val holder: GroupPinnedReceivedViewHolder,
    val adapter: PinHistoryAdapter,
    val type: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (type) {

            0, 1, 2, 3, 4 -> {
                // During a layout pass, or after the holder is detached, the position is
                // NO_POSITION, so nothing is dispatched. True is still returned, so the press
                // counts as handled.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Any exception from the cast or the dispatch is swallowed, so a failing row
                    // ignores the press without notice.
                    try {
                        adapter.dispatchChat(
                            (adapter.items.get(holder.bindingAdapterPosition) as ModelPinHistory).chat,
                            holder.bindingAdapterPosition,
                            false
                        )
                    } catch (e: Exception) {
                    }
                }
                // Returning true keeps the press from also firing a normal click.
                return true
            }

            else -> { // Default case

                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        adapter.dispatchChat(
                            (adapter.items.get(holder.bindingAdapterPosition) as ModelPinHistory).chat,
                            holder.bindingAdapterPosition,
                            false
                        )
                    } catch (e: Exception) {
                    }
                }

                return true
            }
        }
    }

}
