/*
 * Handles taps on an assistant's sent-message row, picking the action from which: 0 sends an audio
 * message to toggleAudioTaskRefactored, 1 opens the contact card's info, and any other value opens
 * a video player. Each branch reads the item at tap time through bindingAdapterPosition and does
 * nothing once the row is unbound. Each branch's try drops any exception it catches.
 */
package app.chat.history

import com.py.hichat.websocket.response.HistoryItem
import android.view.View
import kotlinx.coroutines.MainScope
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.websocket.enum_.EnumChatType
import app.audio.ChatHelper
import kotlinx.coroutines.launch
import app.util5.AppUtils
import app.util5.MediaHelperHolder

/**
 * The value of which is fixed for each listener, so one class serves a row's audio, contact card
 * and video views.
 */
class AssistantSentClickListener(
    val holder: AssistantSentViewHolder,
    val adapter: HistoryAdapter,
    val which: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Forwarded messages carry the original type on the inner chat
                    if ((if ((adapter.items[holder.bindingAdapterPosition] as HistoryItem).chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type) (adapter.items[holder.bindingAdapterPosition] as HistoryItem).chat.chatType
                        else (adapter.items[holder.bindingAdapterPosition] as HistoryItem).chatType) == EnumChatType.SRV_USER_AUDIO.type
                    ) {
                        try {
                            MainScope().launch {
                                // Rewinds the adapter's current seek bar, if there is one, to zero
                                // before the row's display text is toggled.
                                adapter.activeCurrentSeekBar?.progress = 0
                                toggleAudioTaskRefactored(
                                    adapter,
                                    holder,
                                    ChatHelper.getDisplayText(
                                        (adapter.items[holder.bindingAdapterPosition] as HistoryItem)
                                    )
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

            }
            1 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    try {
                        // The bound item's contact card chatId goes to the adapter to open.
                        adapter.openContactInfo((adapter.items[holder.bindingAdapterPosition] as HistoryItem).chat.contactCard.chatId)
                    } catch (e: Exception) {
                    }
            }
            else -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    try {
                        // The chat text passes through AppUtils.decrypt before the player gets it
                        // as its source.
                        MediaHelperHolder.helper.openVideoPlayer(adapter.context, AppUtils.decrypt((adapter.items[holder.bindingAdapterPosition] as HistoryItem).chat.text))
                    } catch (e: Exception) {
                    }
            }
        }
    }
}
