/*
 * Routes a long press on a history message view by a fixed mode number. Mode 1 opens the action
 * dialog for the chat at the holder's current adapter position. The listed dispatching modes and
 * the fallback branch pass that chat and position to adapter.dispatchChatClick with true, but only
 * outside selection mode and only for a bound holder. Each path looks up adapter.historyItems by
 * holder.bindingAdapterPosition at press time, not by an item captured at bind time. Exceptions
 * from the lookup, dialog or dispatch are caught and dropped.
 */
package app.chat.history

import android.view.View

/**
 * Long-click handler. Mode 1 opens the message action dialog; every other mode dispatches a chat
 * click unless selection mode is on.
 */
class GroupSentLongClickListener (
    private val adapter: HistoryChatAdapter,
    private val holder: MessageViewHolder,
    private val mode:Int
) : View.OnLongClickListener{

    /**
     * Defaults mode to 1.
     */
    constructor(
        holder: MessageViewHolder,
        adapter: HistoryChatAdapter
    ) : this(adapter, holder, 1)

    override fun onLongClick(v: View):Boolean {
        // mode is a val set at construction, so a given listener instance takes the same branch on
        // every press.
        when(mode){
            1 -> {
                // -1 means the holder is unbound; without this check historyItems would be indexed
                // with -1.
                if(holder.bindingAdapterPosition!=-1) {
                    // An index outside historyItems throws inside this try and is caught, so the
                    // press ends with no dialog.
                    try {
                        // Mode 1 does not check isSelectChat, so the action dialog also opens in
                        // selection mode. Any exception is ignored.
                        adapter.activity.showMessageActionDialog(adapter.historyItems[holder.bindingAdapterPosition].chat,
                            true)
                    } catch (_: Exception) {
                    }
                }
            }
            4 -> {
                // Modes 4 and 2 also skip items flagged isSendFail or where sendTime.isBlank() is
                // true.
                val items=adapter.historyItems
                // Unlike mode 1, selection mode makes this branch do nothing, while the press is
                // still consumed by the return below.
                if(!adapter.inSelectMode) {
                    if(holder.bindingAdapterPosition!=-1) {
                        try {
                            // For example, isSendFail false with sendTime "123" dispatches, while
                            // isSendFail false with sendTime "  " does not, because isBlank is
                            // true for whitespace-only text.
                            if (!items[holder.bindingAdapterPosition].isSendFail && !items[holder.bindingAdapterPosition].sendTime.isBlank()
                            ) {
                                // The chat passed is the item's chat field, and the position is
                                // the same bindingAdapterPosition used for the lookup.
                                adapter.dispatchChatClick(
                                    items[holder.bindingAdapterPosition].chat,
                                    holder.bindingAdapterPosition, true
                                )
                            }
                        } catch (_: Exception) {}
                    }
                }
            }
            // Modes 0, 3, 5, 6, 7, 8 and any unlisted value behave identically: dispatch without
            // checking send state.
            0 -> {
                if(!adapter.inSelectMode) {
                    if(holder.bindingAdapterPosition!=-1) {
                        try {
                            // This try covers exceptions thrown inside dispatchChatClick as well
                            // as a failed list index.
                            adapter.dispatchChatClick(
                                adapter.historyItems[holder.bindingAdapterPosition].chat,
                                holder.bindingAdapterPosition, true
                            )
                        } catch (_: Exception) {
                        }
                    }
                }
            }
            2 -> {
                // items holds the adapter.historyItems reference read once at press time, and
                // every later check in this branch indexes that reference.
                val items=adapter.historyItems
                if(!adapter.inSelectMode) {
                    if(holder.bindingAdapterPosition!=-1) {
                        try {
                            if (!items[holder.bindingAdapterPosition].isSendFail && !items[holder.bindingAdapterPosition].sendTime.isBlank()
                            ) {
                                // The trailing true is the same value that every dispatching
                                // branch in this class passes.
                                adapter.dispatchChatClick(
                                    items[holder.bindingAdapterPosition].chat,
                                    holder.bindingAdapterPosition,
                                    true
                                )
                            }
                        }catch (_:Exception){}
                    }
                }
            }
            3 -> {
                if(!adapter.inSelectMode) {
                    if(holder.bindingAdapterPosition!=-1) {
                        try {
                            // Apart from the mode value, this branch is the same as mode 0, with
                            // no send-state check.
                            adapter.dispatchChatClick(
                                adapter.historyItems[holder.bindingAdapterPosition].chat,
                                holder.bindingAdapterPosition, true
                            )
                        } catch (_: Exception) {}
                    }
                }
            }
            5 -> {
                if(!adapter.inSelectMode) {
                    if(holder.bindingAdapterPosition!=-1) {
                        try {
                            adapter.dispatchChatClick(
                                adapter.historyItems[holder.bindingAdapterPosition].chat,
                                holder.bindingAdapterPosition, true
                            )
                        } catch (_: Exception) {}
                    }
                }
            }
            6 -> {
                if(!adapter.inSelectMode) {
                    if(holder.bindingAdapterPosition!=-1) {
                        try {
                            adapter.dispatchChatClick(
                                adapter.historyItems[holder.bindingAdapterPosition].chat,
                                holder.bindingAdapterPosition, true
                            )
                        } catch (_: Exception) {}
                    }
                }
            }
            7 -> {
                if(!adapter.inSelectMode) {
                    if(holder.bindingAdapterPosition!=-1) {
                        try {
                            adapter.dispatchChatClick(
                                adapter.historyItems[holder.bindingAdapterPosition].chat,
                                holder.bindingAdapterPosition, true
                            )
                        } catch (_: Exception) {}
                    }
                }
            }
            8 -> {
                if(!adapter.inSelectMode) {
                    if(holder.bindingAdapterPosition!=-1) {
                        try {
                            adapter.dispatchChatClick(
                                adapter.historyItems[holder.bindingAdapterPosition].chat,
                                holder.bindingAdapterPosition, true
                            )
                        } catch (_: Exception) {}
                    }
                }
            }
            else ->{
                if(!adapter.inSelectMode) {
                    if(holder.bindingAdapterPosition!=-1) {
                        try {
                            // Any mode value not matched above, such as 9 or -1, ends up in this
                            // branch.
                            adapter.dispatchChatClick(
                                adapter.historyItems[holder.bindingAdapterPosition].chat,
                                holder.bindingAdapterPosition, true
                            )
                        } catch (_: Exception) {}
                    }
                }
            }
        }
        // True in every mode, even when nothing ran, so the long press is always consumed and no
        // click follows it.
        return true
    }
}
