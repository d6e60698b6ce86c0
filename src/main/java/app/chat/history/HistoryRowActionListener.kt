/*
 * Handles taps on action areas of a chat-history row, dispatched on the type fixed at
 * construction. Type 0 opens the row's decrypted text in the video player, type 1 toggles audio
 * playback for audio messages and asks the activity to send a call message for call or video-call
 * history rows, type 2 opens the contact card's info, and other types only toggle selection when
 * the row qualifies. Each branch re-reads the holder's bound position and looks the row up in
 * adapter.items at click time. Forwarded messages are classified by their inner chat's type.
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

class HistoryRowActionListener(val holder: HistoryItemViewHolder, val adapter: ChatHistoryAdapter, val type: Int) :
    View.OnClickListener {

    /**
     * Secondary constructor only swaps the order of adapter and holder.
     */
    constructor(adapter: ChatHistoryAdapter, holder: HistoryItemViewHolder, type: Int) : this(holder, adapter, type)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // The else branch runs both in select mode and when the holder has no adapter
                // position.
                if (!adapter.selectMode && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        // Any Exception from decrypting the text or opening the player is caught
                        // and dropped.
                        MediaHelperHolder.helper.openVideoPlayer(
                            adapter.context, AppUtils.decrypt(adapter.items[holder.bindingAdapterPosition].chat.text)
                        )
                    } catch (ignored: Exception) {
                    }
                } else {
                    holder.toggleSelection()
                }
            }

            1 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // A forwarded message (SRV_USER_MESSAGE_FORWARD) wraps another, so the inner
                    // chat.chatType decides whether it counts as audio.
                    val isForwardChat = adapter.items[holder.bindingAdapterPosition].chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type
                    val chatType =
                        if (isForwardChat) adapter.items[holder.bindingAdapterPosition].chat.chatType else adapter.items[holder.bindingAdapterPosition].chatType
                    if (chatType== EnumChatType.SRV_USER_AUDIO.type || chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                        if (!adapter.selectMode) {
                            try {
                                // Toggling runs in a new MainScope coroutine; the surrounding try
                                // catches only errors from launching, not exceptions thrown inside
                                // toggle().
                                MainScope().launch { ChatAudioToggleCoroutine(adapter, holder).toggle() }
                            } catch (ignored: Exception) {
                            }
                        } else {
                            holder.toggleSelection()
                        }
                    }


                    // Call history rows use the row's own chat type, not the forwarded one
                    val chat = adapter.items[holder.bindingAdapterPosition]
                    // These checks run independently of the audio branch above. A video history
                    // row calls sendChatMessage(false) and a call history row calls
                    // sendChatMessage(true); in select mode neither does anything and selection is
                    // not toggled.
                    val isVideoHistory =
                        chat.chatType == EnumChatType.SRV_VIDEO_HISTORY.type || chat.chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type
                    if (isVideoHistory) {
                        if (!adapter.selectMode) {
                            adapter.activity.sendChatMessage(false)
                        }
                    } else {
                        val isCallHistory =
                            chat.chatType == EnumChatType.SRV_CALL_HISTORY.type || chat.chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type || chat.chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type
                        if (isCallHistory) {
                            if (!adapter.selectMode) {
                                adapter.activity.sendChatMessage(true)
                            }
                        }
                    }
                }
            }

            2 -> {
                if (!adapter.selectMode && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        adapter.openContactInfo(adapter.items[holder.bindingAdapterPosition].chat.contactCard.chatId)
                    } catch (ignored: Exception) {
                    }
                }
            }

            else -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    if (adapter.selectMode) {
                        // Only selectable in select mode when the send did not fail and sendTime
                        // is not blank.
                        if (!adapter.items[holder.bindingAdapterPosition].isSendFail && !adapter.items[holder.bindingAdapterPosition].sendTime.isBlank()) {
                            // In forward mode a row is toggled only if the media helper accepts
                            // its chat type, using the inner type for forwarded messages; outside
                            // forward mode every row that passed the check above toggles.
                            if (adapter.activity.isForwardMode) {
                                val chatType =
                                    if (adapter.items[holder.bindingAdapterPosition].chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type) adapter.items[holder.bindingAdapterPosition].chat.chatType else adapter.items[holder.bindingAdapterPosition].chatType

                                if (MediaHelperHolder.helper.canForwardMessage(chatType)) holder.toggleSelection()
                            } else {
                                holder.toggleSelection()
                            }
                        }
                    }
                }

            }
        }
    }
}
