/*
 * Handles taps on a history row, choosing the action by the kind number given at construction. In
 * select mode, kinds 0, 1 and 2 and the fallback call holder.collapse(), and kind 3 does so only
 * for items not marked failed with a non-blank sendTime. Outside select mode, kind 0 opens the
 * picture viewer at the holder's current position, kinds 1 and 2 send a file by the item's display
 * text, kind 3 does nothing, and any other kind scrolls to the replied-to message.
 */
package app.chat.history

import android.view.View
import app.audio.ChatHelper
import com.py.hichat.websocket.response.HistoryItem
import app.util5.MediaHelperHolder

class GroupSentItemClickListener(
    val adapter: HistoryChatAdapter,
    val item: HistoryItem,
    val holder: MessageViewHolder, val kind: Int
) :
    View.OnClickListener {

    /**
     * Takes the same values with holder before item and delegates with them reordered, so callers
     * may pass either order.
     */
    constructor(
        adapter: HistoryChatAdapter,
        holder: MessageViewHolder,
        item: HistoryItem,
        kind: Int
    ) : this(adapter, item, holder, kind)

    override fun onClick(view: View?) {
        when (kind) {

            0 -> {

                if (adapter?.inSelectMode == false) {
                    // -1 means the holder has no current position; returning here keeps it from
                    // being used to index historyItems below.
                    if (holder.bindingAdapterPosition == -1) return

                    val activity = adapter.activity
                    activity.isFirstResume = false

                    // The last argument comes from the item at the holder's current position, with
                    // sendTime parsed as a number: "1500" gives 1500L, while "" or "abc" gives 0L.
                    activity.openPictureViewer(
                        activity.groupId,
                        item.chat.historyId,
                        holder.transformationLayout,
                        holder.bindingAdapterPosition,
                        activity.groupName,
                        true,
                        ChatHelper.getDisplayText(item),
                        "",
                        true,
                        "",
                        adapter.historyItems!![holder.bindingAdapterPosition].sendTime.toLongOrNull() ?: 0L
                    )

                } else
                    holder.collapse()
            }
            1 -> {
                if (adapter?.inSelectMode == true)
                    holder.collapse()
                else {
                    val link = ChatHelper.getDisplayText(item)
                    adapter.activity.sendFileByLink(link)
                }

            }
            2 -> {
                if (adapter?.inSelectMode == true)
                    holder.collapse()
                else {
                    val link = ChatHelper.getDisplayText(item)
                    adapter.activity.sendFileByLink(link)
                }
            }
            3 -> {
                // For example, an item with sendTime "" never collapses here, even in select mode.
                if (adapter.inSelectMode && !item.isSendFail && !item.sendTime.isBlank())
                    holder.collapse()
            }
            else -> {
                // Scroll to the message this one replies to.
                if (!adapter.inSelectMode) {
                    // Linear search from the top, where the first matching historyId wins and no
                    // match means no scroll; replyChat!! throws if the item has no reply.
                    for (i in adapter.historyItems.indices) {
                        if (adapter.historyItems[i].historyId == item.replyChat!!.historyId) {
                            adapter.activity.binding.messageRecyclerView.scrollToPosition(i)
                            break
                        }
                    }
                } else
                    holder.collapse()

            }

        }


    }
}
