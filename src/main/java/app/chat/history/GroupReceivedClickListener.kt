/*
 * Handles taps on a received group message row, with variant choosing the action: 0 opens the
 * picture viewer for the item, 1 and 2 hand the item's display text to sendFileByLink, and any
 * other value scrolls the message list to the message being replied to. In select mode every
 * variant calls holder.collapse() instead.
 */
package app.chat.history

import android.view.View
import app.audio.ChatHelper
import com.py.hichat.websocket.response.HistoryItem

class GroupReceivedClickListener(
    private val adapter: HistoryChatAdapter,
    private val item: HistoryItem,
    private val holder: GroupReceivedViewHolder,
    private val variant: Int
) : View.OnClickListener {

    /**
     * Same as the primary constructor with holder and item swapped, so callers may pass either
     * order.
     */
    constructor(
        adapter: HistoryChatAdapter,
        holder: GroupReceivedViewHolder,
        item: HistoryItem,
        variant: Int
    ) : this(adapter, item, holder, variant)

    override fun onClick(v: View?) {
        val ite = item

        when(variant){
            0 -> {
                if(!adapter.inSelectMode){
                    // A negative value is RecyclerView.NO_POSITION, meaning the holder currently
                    // has no adapter position.
                    if (holder.getBindingAdapterPosition() < 0) return
                    val act = adapter.activity
                    act.firstResume = false
                    // The send time comes from the adapter list at the current position, not from
                    // item, and a non-numeric sendTime becomes 0L.
                    act.openPictureViewer(
                        act.groupId,
                        ite.chat.historyId,
                        holder.transformationLayout,
                        holder.getBindingAdapterPosition(),
                        act.groupName,
                        true,
                        ChatHelper.getDisplayText(ite),
                        "",
                        true,
                        "",
                        ((adapter.historyItems.get(holder.getBindingAdapterPosition()) as HistoryItem).sendTime).toLongOrNull() ?: 0L
                    )
                } else {
                    holder.collapse()
                }
            }
            1 -> {
                if(adapter.inSelectMode) holder.collapse()
                else {
                    val link = ChatHelper.getDisplayText(ite)
                    adapter.activity.sendFileByLink(link)
                }
            }
            2 -> {
                if(adapter.inSelectMode) holder.collapse()
                else {
                    val link = ChatHelper.getDisplayText(ite)
                    adapter.activity.sendFileByLink(link)
                }
            }
            else -> {
                if(!adapter.inSelectMode){
                    val items = adapter.historyItems
                    for(i in items.indices){
                        val pinned = items[i] as HistoryItem
                        // replyChat is asserted non-null, so this variant is only for reply rows;
                        // the first matching historyId wins, and no match leaves the list
                        // unscrolled.
                        if(pinned.historyId == ite.replyChat!!.historyId){
                            val binding = adapter.activity.binding
                            binding.messageRecyclerView.scrollToPosition(i)
                            break
                        }
                    }
                } else {
                    holder.collapse()
                }
            }
        }
    }
}
