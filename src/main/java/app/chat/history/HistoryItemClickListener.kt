/*
 * Handles taps on parts of a chat-history row, choosing the behaviour from the integer type fixed
 * at construction. In select mode most types toggle the row's selection instead of acting.
 * Otherwise type 0 opens the picture viewer at the row's position, types 1 and 2 decrypt the
 * message text, normalize it and open it as a link, and the remaining types scroll the list to the
 * message being replied to. Type 3 does nothing outside select mode. Adapter items and activity
 * are read at click time, so the listener follows the list as it is when tapped.
 */
package app.chat.history

import android.view.View
import app.audio.ChatHelper
import app.util5.AppUtils
import com.py.hichat.websocket.response.HistoryItem
import app.ui.StringFormat
import app.util5.ChatUtils
import app.util5.MediaHelperHolder

class HistoryItemClickListener(
    val adapter: ChatHistoryAdapter, val item: HistoryItem, val holder: HistoryItemViewHolder, val type: Int
) : View.OnClickListener {

    /**
     * Secondary constructor only swaps the order of holder and item; both constructors produce the
     * same state.
     */
    constructor(adapter: ChatHistoryAdapter, holder: HistoryItemViewHolder, item: HistoryItem, type: Int) :
        this(adapter, item, holder, type)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                if (!adapter.selectMode) {
                    // -1 means the holder is no longer bound to an adapter position, and the index
                    // into adapter.items below would then be invalid.
                    if (holder.bindingAdapterPosition == -1) return
                    val chat = adapter.activity
                    // Chat input is disabled before the viewer opens; nothing in this listener
                    // enables it again, so that is left to the activity.
                    chat.isChatInputEnabled = false
                    // The viewer gets the chat id with a "u" prefix, e.g. chatId 42 becomes "u42".
                    val chatId = "u" + chat.chatId
                    // The last argument parses the row's sendTime as a Long and falls back to 0
                    // when it is not a number, e.g. "abc" gives 0L.
                    chat.openPictureViewer(
                        chatId,
                        item.chat.historyId,
                        holder.transformationLayout,
                        holder.bindingAdapterPosition,
                        chat.contactName,
                        false,
                        ChatHelper.getDisplayText(item),
                        "",
                        true,
                        "",
                        adapter.items[holder.bindingAdapterPosition].sendTime.toLongOrNull() ?: 0L
                    )
                } else {
                    holder.toggleSelection()
                }
            }

            1 -> {
                if (adapter.selectMode) {
                    holder.toggleSelection()
                } else {
                    val link = MediaHelperHolder.helper.normalizeUrl(AppUtils.decrypt(item.chat.text))
                    adapter.activity.openLink(link)
                }
            }

            2 -> {
                if (adapter.selectMode) {
                    holder.toggleSelection()
                } else {
                    val link = MediaHelperHolder.helper.normalizeUrl(AppUtils.decrypt(item.chat.text))
                    adapter.activity.openLink(link)
                }
            }

            3 -> {
                // Outside select mode type 3 ignores taps; in select mode only rows whose send did
                // not fail and whose sendTime is not blank can be toggled.
                if (adapter.selectMode && !item.isSendFail && !item.sendTime.isBlank()) {
                    holder.toggleSelection()
                }
            }

            else -> {
                if (!adapter.selectMode) {
                    val items = adapter.items
                    val size = items.size
                    for (i in 0..<size) {
                        // replyChat is asserted non-null, so a row of this type without a reply
                        // throws here. The loop stops at the first matching historyId whether or
                        // not the binding or recycler view was available to scroll.
                        if (items[i].historyId == item.replyChat!!.historyId) {
                            val binding = adapter.activity.binding
                            if (binding != null) {
                                val recyclerView = binding.recyclerView
                                if (recyclerView != null) {
                                    recyclerView.scrollToPosition(i)
                                    break
                                } else {
                                    break
                                }
                            } else {
                                break
                            }
                        }
                    }
                } else {
                    holder.toggleSelection()
                }
            }
        }
    }
}
