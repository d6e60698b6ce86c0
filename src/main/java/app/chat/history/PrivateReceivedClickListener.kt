/*
 * Handles taps on chat history rows, branching on an actionType fixed at construction. In select
 * mode most branches toggle the row's selection, and forward mode limits this to types that
 * ChatUtils.canForwardMessage accepts. Outside select mode a tap opens a contact card, toggles
 * audio, calls activity.sendChatMessage for call or video history rows, or opens a video player.
 * Branches 0 and 3 use a forwarded message's inner chat type for their type checks.
 */
package app.chat.history

import android.os.SystemClock
import android.view.View
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.util5.AppUtils
import app.util5.ChatUtils

class PrivateReceivedClickListener(
    val adapter: ChatHistoryAdapter,
    val viewHolder: ChatHistoryViewHolder,
    val actionType : Int
) : View.OnClickListener {

    /**
     * The arguments come in the opposite order to the primary constructor, and this form always
     * selects branch 3.
     */
    constructor(viewHolder: ChatHistoryViewHolder, adapter: ChatHistoryAdapter) : this(adapter, viewHolder, 3)

    override fun onClick(v: View?) {

        when(actionType){

            // Type 0 acts only in select mode; outside it, the tap does nothing.
            0 -> {
                if (adapter.selectMode) {
                    val activity = adapter.activity

                    if (activity.isForwardMode) {
                        if (viewHolder.bindingAdapterPosition == -1) return
                        // For a forward wrapper the inner chat's type is checked, so a forwarded
                        // audio message is judged as audio.
                        val chatType = if (adapter.items[viewHolder.bindingAdapterPosition].chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type) adapter.items[viewHolder.bindingAdapterPosition].chat.chatType else adapter.items[viewHolder.bindingAdapterPosition].chatType

                        val canForwardMessage = ChatUtils.canForwardMessage(chatType)

                        // Rows whose type cannot be forwarded stay unselectable while forwarding.
                        if (canForwardMessage) viewHolder.toggleSelection() else return
                    } else {
                        viewHolder.toggleSelection()
                    }
                }

            }

            // Type 1 opens the contact card's chatId outside select mode; in select mode the tap
            // falls through and nothing happens.
            1 -> {

                val findMatchRoomList = adapter.selectMode

                if (!findMatchRoomList) {
                    if (viewHolder.bindingAdapterPosition != -1) {
                        try {
                            adapter.openContactInfo(adapter.items[viewHolder.bindingAdapterPosition].chat.contactCard.chatId)
                            return
                        } catch (e: Exception) {
                            return
                        }
                    }
                    return
                }


            }

            2 -> {

                if (adapter.selectMode) {
                    viewHolder.toggleSelection()
                }

            }
            // Type 3, which the two-argument constructor also uses, handles general message rows.
            3 -> {
                if (viewHolder.bindingAdapterPosition != -1) {
                    val messageType =
                        if (adapter.items[viewHolder.bindingAdapterPosition].chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type) adapter.items[viewHolder.bindingAdapterPosition].chat.chatType else adapter.items[viewHolder.bindingAdapterPosition].chatType


                    val isSelectMode = adapter.selectMode
                    val activity = adapter.activity

                    if (isSelectMode) {
                        // Messages that failed to send, or have no sendTime yet, cannot be
                        // selected.
                        if (adapter.items[viewHolder.bindingAdapterPosition].isSendFail || adapter.items[viewHolder.bindingAdapterPosition].sendTime.isBlank()) return
                        if (activity.isForwardMode) {
                            val canForwardMessage =
                                ChatUtils.canForwardMessage(messageType)
                            if (canForwardMessage) viewHolder.toggleSelection() else return
                        } else {
                            viewHolder.toggleSelection()
                        }
                    } else {
                        if (messageType == EnumChatType.SRV_USER_AUDIO.type || messageType == EnumChatType.SRV_GROUP_AUDIO.type) {
                            val setBase = adapter.items[viewHolder.bindingAdapterPosition].chat.audioDuration
                            // The timer is set to show the full stored duration before toggleAudio
                            // runs.
                            val newBase = SystemClock.elapsedRealtime() - setBase
                            viewHolder.audioTimer.base = newBase
                            if (adapter.selectMode) {
                                viewHolder.toggleSelection()
                            } else try {

                                // The coroutine is launched on a new MainScope, so the click
                                // returns before toggleAudio finishes. The surrounding try covers
                                // only the launch call, not errors raised inside the coroutine.
                                MainScope().launch {
                                    toggleAudio(adapter, viewHolder)
                                }

                            } catch (_: Exception) {
                            }

                        }

                        // The audio branch does not return, so the call and video checks still
                        // run, and they use the outer chatType rather than the forwarded one.
                        val videoHistory =
                            adapter.items[viewHolder.bindingAdapterPosition].chatType
                        if (videoHistory == EnumChatType.SRV_VIDEO_HISTORY.type || videoHistory == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type) {
                            if (!isSelectMode) activity.sendChatMessage(false)
                        } else {
                            if (videoHistory == EnumChatType.SRV_CALL_HISTORY.type
                                || videoHistory == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type
                                || videoHistory == EnumChatType.SRV_CALL_CANCEL_HISTORY.type
                            ) {

                                if (!isSelectMode) activity.sendChatMessage(true)

                            }
                        }
                    }


                }

            }

            else ->{

                // Any other type treats the row as a video. Outside select mode it opens the
                // decrypted text in the video player; in select mode it toggles the row.
                val findMatchRoomList = adapter.selectMode

                if (!findMatchRoomList) {
                    if (viewHolder.bindingAdapterPosition != -1) {
                        try {
                            // Нажатие на видео
                            ChatUtils.openVideoPlayer(
                                adapter.context,
                                AppUtils.decrypt(adapter.items[viewHolder.bindingAdapterPosition].chat.text)
                            )

                        } catch (e: Exception) {
                            return
                        }
                    } else {
                        // A row with no adapter position (-1) outside select mode toggles
                        // selection instead of opening the player.
                        viewHolder.toggleSelection()
                        return
                    }
                    return
                }
                viewHolder.toggleSelection()
                return

            }

        }
    }
}
