/*
 * Handles clicks on history message rows, and the mode chosen at construction picks the action: 1
 * plays audio, 0 handles selection, and any other value opens a video player. Each branch reads
 * the item at the holder's current bindingAdapterPosition. In select mode, a click collapses the
 * holder instead of playing anything. The secondary constructor fixes mode to 1.
 */
package app.chat.history

import android.view.View
import app.util5.AppUtils
import app.util5.ChatUtils
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GroupSentClickListener (
    private val adapter: HistoryChatAdapter,
    private val holder: MessageViewHolder,
    private val mode:Int,
) : View.OnClickListener {

    constructor(
        holder: MessageViewHolder,
        adapter: HistoryChatAdapter
    ) : this(adapter, holder, 1)

    override fun onClick(v: View) {
        when(mode){
            1 -> {
                if(holder.bindingAdapterPosition!=-1) {
                    // Forwarded group messages carry their real type in the inner chat, so a
                    // forward whose chat.chatType is SRV_GROUP_AUDIO still counts as audio.
                    val chatType: String = if (adapter.historyItems[holder.bindingAdapterPosition].chatType == EnumChatType.SRV_GROUP_MESSAGE_FORWARD.getType())
                        adapter.historyItems[holder.bindingAdapterPosition].chat.chatType
                    else adapter.historyItems[holder.bindingAdapterPosition].chatType
                    if (chatType == EnumChatType.SRV_USER_AUDIO.getType() || chatType == EnumChatType.SRV_GROUP_AUDIO.getType()) {
                        if (!adapter.inSelectMode) {
                            try {
                                // Only failures while launching reach this catch; an exception
                                // thrown inside the launched job does not return here.
                                MainScope().launch(block = AudioPlaybackJob(adapter,holder,))
                            } catch (_: Exception) {
                            }
                        }else holder.collapse()
                    }
                }
            }
            0 -> {
                if (adapter.inSelectMode && holder.bindingAdapterPosition != -1) {
                    // Mode 0 skips a holder with no adapter position (-1). Items flagged isSendFail, or
                    // where sendTime.isBlank() is true, are never collapsed.
                    if (!adapter.historyItems[holder.bindingAdapterPosition].isSendFail && !adapter.historyItems[holder.bindingAdapterPosition].sendTime.isBlank()) {
                        // In forward mode only types that ChatUtils.canForwardMessage accepts
                        // collapse; outside it every eligible item collapses.
                        if (adapter.activity.forwardMode) {
                            val chatType: String = if (adapter.historyItems[holder.bindingAdapterPosition].chatType == EnumChatType.SRV_GROUP_MESSAGE_FORWARD.getType())
                                adapter.historyItems[holder.bindingAdapterPosition].chat.chatType
                            else adapter.historyItems[holder.bindingAdapterPosition].chatType
                            if (ChatUtils.canForwardMessage(chatType))
                                holder.collapse()
                        } else holder.collapse()
                    }
                }
            }
            else -> {
                if(!adapter.inSelectMode) {
                    // Reached for any mode other than 0 or 1; the decrypted chat text is passed as
                    // the video to open.
                    if (holder.bindingAdapterPosition != -1) ChatUtils.openVideoPlayer(adapter.context, AppUtils.decrypt(adapter.historyItems[holder.bindingAdapterPosition].chat.text))
                } else holder.collapse()
            }
        }
    }
}
