/*
 * Handles long presses on pinned-message rows. Every kind value, 0 through 4 and any other, does
 * the same thing: it passes the row's inner chat and current position to the adapter's
 * dispatchChatClick with false. Errors from the cast or the dispatch are swallowed, and the long
 * press is always reported as consumed.
 */
package app.chat.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.models.ModelPinHistory

class PinHistoryLongClickListener(val holder: PinnedMessageHolder, val adapter: HistoryAdapter, val kind: Int) :
    View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {

        // kind only selects a branch; all branches are identical, so a new kind behaves like the
        // rest unless a case is added that differs.
        when (kind) {
            0 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        // The cast to ModelPinHistory throws for any other item type, and the
                        // catch below then makes the long press do nothing.
                        val chatItem = (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat
                        adapter.dispatchChatClick(chatItem, holder.bindingAdapterPosition, false)
                    } catch (ignored: Exception) {
                    }
                }
            }

            1 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        val chatItem = (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat
                        adapter.dispatchChatClick(chatItem, holder.bindingAdapterPosition, false)
                    } catch (ignored: Exception) {
                    }
                }

            }

            2 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        val chatItem = (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat
                        adapter.dispatchChatClick(chatItem, holder.bindingAdapterPosition, false)
                    } catch (ignored: Exception) {
                    }
                }
            }

            3 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        val chatItem = (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat
                        adapter.dispatchChatClick(chatItem, holder.bindingAdapterPosition, false)
                    } catch (ignored: Exception) {
                    }
                }
            }

            4 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        val chatItem = (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat
                        adapter.dispatchChatClick(chatItem, holder.bindingAdapterPosition, false)
                    } catch (ignored: Exception) {
                    }
                }
            }

            else -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        val chatItem = (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat
                        adapter.dispatchChatClick(chatItem, holder.bindingAdapterPosition, false)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
        // Returning true consumes the long press so no ordinary click follows it, even when the
        // holder had no position or the dispatch failed.
        return true
    }
}
