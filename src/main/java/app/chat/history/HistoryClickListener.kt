/*
 * Handles taps on a chat history row, picking the response from the action code fixed at
 * construction. In selection mode every action only toggles the row's selection. Otherwise it
 * opens the picture viewer, opens the item's link, or scrolls the list to the message being
 * replied to, reading what it needs from the adapter and its activity.
 */
package app.chat.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.audio.ChatHelper
import app.ui.StringFormat
import com.py.hichat.websocket.response.HistoryItem

/**
 * @param action
 * 0 opens the picture viewer, 1 and 2 open the item's link, other: scrolls to the replied message
 */
class HistoryClickListener(
    val adapter: ChatHistoryAdapter,
    val item: HistoryItem,
    val holder: ChatHistoryViewHolder,
    val action: Int
) :
    View.OnClickListener {

    /**
     * Same as the primary constructor with holder and item swapped in the parameter list; the
     * arguments are passed through unchanged.
     */
    constructor(
        adapter: ChatHistoryAdapter,
        holder: ChatHistoryViewHolder,
        item: HistoryItem,
        action: Int
    ) : this(adapter, item, holder, action)

    override fun onClick(view: View) {
        val holder = holder
        val item = item
        val adapter = adapter
        when (action) {
            0 -> {
                val activity = adapter.activity

                if (!adapter.selectMode) {
                    val position = holder.bindingAdapterPosition
                    // If the holder is no longer bound to an adapter position, the tap is ignored
                    // before chat input is disabled or the viewer opens.
                    if (position == RecyclerView.NO_POSITION) return

                    // Chat input is switched off before the viewer opens; this listener never
                    // turns it back on.
                    activity.isChatInputEnabled = false

                    // The viewer gets the user id with a "u" prefix, so userId 42 becomes "u42".
                    val prefixedId = "u" + activity.userId
                    val historyId = item.chat.historyId

                    prefixedId.let {
                        // The send time comes from the adapter item at the checked position; a
                        // sendTime that does not parse as a Long is passed as 0.
                        activity.openPictureViewer(
                            it,
                            historyId,
                            holder.transformationLayout,
                            holder.bindingAdapterPosition,
                            activity.displayName,
                            false,
                            ChatHelper.getDisplayText(item),
                            "",
                            true,
                            "",
                            adapter.items.get(position).sendTime.toLongOrNull() ?: 0L
                        )
                    }
                } else {
                    holder.toggleSelection()

                }
            }

            // Actions 1 and 2 behave the same, handing the item's display text to the activity as
            // a link.
            1 -> {
                if (adapter.selectMode) {
                    holder.toggleSelection()
                } else {
                    val mediaPath = ChatHelper.getDisplayText(item)
                    adapter.activity.openLink(mediaPath)
                }
            }

            2 -> {

                if (adapter.selectMode) {
                    holder.toggleSelection()
                } else {
                    val link = ChatHelper.getDisplayText(item)
                    adapter.activity.openLink(link)
                }
            }


            else -> {

                // Linear scan for the first item whose historyId matches the replied message;
                // replyChat must be non-null here, or the !! throws. A match at index 5 scrolls to
                // 5, and no match leaves index at -1.
                if (!adapter.selectMode) {
                    val items = adapter.items
                    val itemCount = items.size
                    var position = 0
                    var index = -1
                    while (position < itemCount) {
                        if (items[position].historyId == item.replyChat!!.historyId) {
                            index = position
                            break
                        }
                        ++position
                    }

                    // Scroll only when the replied message is in the list
                    if (index != -1) {
                        adapter.activity.binding
                            ?.recyclerView
                            ?.scrollToPosition(index)
                    }
                } else {
                    holder.toggleSelection()
                }
            }

        }
    }
}
