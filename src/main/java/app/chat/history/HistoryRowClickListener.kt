/*
 * Handles taps on pinned-message rows of a PinHistoryAdapter, dispatched on the type fixed at
 * construction. Type 0 toggles audio playback when the message, or the inner message of a group
 * forward, is group audio. Type 1 reports the row's historyId to the adapter's listener as a
 * cleared pin, and other types decrypt the text and open it in the video player. Every branch
 * first checks that the holder still has an adapter position.
 */
package app.chat.history

import android.view.View
import app.util5.AppUtils
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.util5.ChatUtils
import app.util5.MediaHelperHolder

class HistoryRowClickListener(val holder: GroupPinnedReceivedViewHolder, val adapter: PinHistoryAdapter, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val isForwardChat = adapter.items[holder.bindingAdapterPosition].chatType == EnumChatType.SRV_GROUP_MESSAGE_FORWARD.type
                    val chatType =
                        if (isForwardChat) adapter.items[holder.bindingAdapterPosition].chat.chatType else adapter.items[holder.bindingAdapterPosition].chatType
                    if (chatType == EnumChatType.SRV_GROUP_AUDIO.type || chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                        try {
                            // The toggle runs in a fresh MainScope coroutine; exceptions thrown
                            // inside it are not caught by this try.
                            MainScope().launch { PinAudioToggleFlowCoroutine(adapter, holder).toggle() }
                        } catch (ignored: Exception) {
                        }
                    }
                }

            }

            1 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        val chatItem = adapter.items[holder.bindingAdapterPosition]
                        // Any exception from the item lookup or from the listener is swallowed, so
                        // a failed clear leaves no trace.
                        adapter.listener.onPinHistoryCleared(chatItem.historyId)
                    } catch (ignored: Exception) {
                    }
                }
            }

            else -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // This branch has no try, so a decrypt or player failure propagates out of
                    // onClick.
                    MediaHelperHolder.helper.openVideoPlayer(
                        adapter.context, AppUtils.decrypt(adapter.items[holder.bindingAdapterPosition].chat.text)
                    )
                }
            }
        }
    }
}
