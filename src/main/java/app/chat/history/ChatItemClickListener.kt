/*
 * Handles taps on a received group chat row and picks its behaviour from an action code fixed at
 * construction. Depending on the code and on the adapter's select mode, a tap collapses the row
 * for selection, toggles audio playback, opens a video or shows member options. Audio toggling
 * runs a check on the IO dispatcher, clears the playing flag on every other item and flips this
 * item's flag. It then calls notifyItemChanged so the rebind applies the new state. The row
 * position is read from the holder at tap time and is not stored.
 */
package app.chat.history

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.util5.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatItemClickListener : View.OnClickListener {
    private val holder: GroupReceivedViewHolder
    private val adapter: HistoryChatAdapter
    private val action: Int

    /**
     * The two-argument constructor fixes the action at 1, which is the select-and-audio branch.
     */
    constructor(holder: GroupReceivedViewHolder, adapter: HistoryChatAdapter) {
        this.action = 1
        this.adapter = adapter
        this.holder = holder
    }

    /**
     * This constructor takes its action from the caller, so one class serves several tap targets.
     */
    constructor(adapter: HistoryChatAdapter, holder: GroupReceivedViewHolder, action: Int) {
        this.action = action
        this.adapter = adapter
        this.holder = holder
    }

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                if (adapter.inSelectMode) {
                    holder.collapse()
                }
            }

            1 -> {
                // A holder without a position, such as one being removed, would give -1 and fail
                // on the list lookup.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

                val historyItems = adapter.historyItems
                // For a forwarded group message the inner chat's type decides, so a forwarded
                // audio clip is handled as audio.
                val msgType = if (historyItems.get(holder.bindingAdapterPosition).chatType == EnumChatType.SRV_GROUP_MESSAGE_FORWARD.type) {
                    historyItems.get(holder.bindingAdapterPosition).chat.chatType
                } else {
                    historyItems.get(holder.bindingAdapterPosition).chatType
                }

                if (adapter.inSelectMode) {
                    // Only messages that did not fail and have a non-blank sendTime can be
                    // selected. In forward mode they must also pass canForwardMessage.
                    if (!historyItems.get(holder.bindingAdapterPosition).isSendFail && !historyItems.get(holder.bindingAdapterPosition).sendTime.isBlank()) {
                        if (adapter.activity.forwardMode) {
                            if (ChatUtils.canForwardMessage(msgType)) {
                                holder.collapse()
                            }
                        } else {
                            holder.collapse()
                        }
                    }
                } else if (msgType == EnumChatType.SRV_USER_AUDIO.type || msgType == EnumChatType.SRV_GROUP_AUDIO.type) {
                    // The try surrounds only the launch call, so an exception thrown inside the
                    // launched coroutine is not caught by it.
                    try {
                        // Toggles playback of the clicked audio message and stops every other playing item
                        MainScope().launch {
                            val fileExist = withContext(Dispatchers.IO, GroupReceivedToggleCheck(adapter, holder, null) as suspend CoroutineScope.() -> Boolean)

                            Log.e("fileExist", fileExist.toString())
                            // The list may have changed during the IO check, so the position is
                            // checked again before indexing.
                            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@launch

                            if (fileExist) {
                                // Stopping and resetting the adapter's player ends any clip before
                                // the flags change.
                                if (adapter.mediaPlayer != null && adapter.mediaPlayer!!.isPlaying) {
                                    adapter.mediaPlayer!!.stop()
                                    adapter.mediaPlayer!!.reset()
                                }

                                // Every other item flagged as playing is cleared and redrawn, so
                                // at most one item keeps the flag.
                                var i = 0
                                val size = adapter.historyItems.size
                                while (i < size) {
                                    if (i != holder.bindingAdapterPosition) {
                                        if (adapter.historyItems.get(i).isPlayingAudio != null && adapter.historyItems.get(i).isPlayingAudio==true) {
                                            adapter.historyItems.get(i).isPlayingAudio = false
                                            adapter.notifyItemChanged(i)
                                        }
                                    }
                                    i++
                                }

                                // A null flag becomes true, so the first tap plays. After that
                                // each tap inverts the flag, for example true to false.
                                if (adapter.historyItems.get(holder.bindingAdapterPosition).isPlayingAudio == null) {
                                    adapter.historyItems.get(holder.bindingAdapterPosition).isPlayingAudio = true
                                } else {
                                    adapter.historyItems.get(holder.bindingAdapterPosition).isPlayingAudio = !adapter.historyItems.get(holder.bindingAdapterPosition).isPlayingAudio!!
                                }

                                if (adapter.historyItems.get(holder.bindingAdapterPosition).isPlayingAudio == true) {
                                    // playingPosition changes only when playback starts, so a stop
                                    // leaves the last value in place.
                                    adapter.playingPosition = holder.bindingAdapterPosition
                                }
                                // The rebind of this row picks up the new flag and redraws
                                // accordingly.
                                adapter.notifyItemChanged(holder.bindingAdapterPosition)
                            } else {
                                // A false check shows a retry toast and leaves every flag
                                // unchanged.
                                Toast.makeText(adapter.context, R.string.something_wrong_try_again, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }

            2 -> {
                if (!adapter.inSelectMode) {
                    // Outside select mode the decrypted message text is the URL handed to
                    // openVideoPlayer.
                    val url = AppUtils.decrypt(adapter.historyItems.get(holder.bindingAdapterPosition).chat.text)
                    ChatUtils.openVideoPlayer(adapter.context, url)
                } else {
                    holder.collapse()
                }
            }

            3 -> {
                // Actions 3 and 4 both open the member options dialog for the tapped item.
                adapter.showMemberOptionsDialog(adapter.historyItems.get(holder.bindingAdapterPosition))
            }

            4 -> {
                adapter.showMemberOptionsDialog(adapter.historyItems.get(holder.bindingAdapterPosition))
            }

            else -> {
                // Any other action acts only in select mode. It uses the same forward-mode filter
                // as action 1 but skips the sent-message check.
                if (adapter.inSelectMode) {
                    if (adapter.activity.forwardMode) {
                        val historyItems = adapter.historyItems
                        val msgType = if (historyItems.get(holder.bindingAdapterPosition).chatType == EnumChatType.SRV_GROUP_MESSAGE_FORWARD.type) {
                            historyItems.get(holder.bindingAdapterPosition).chat.chatType
                        } else {
                            historyItems.get(holder.bindingAdapterPosition).chatType
                        }

                        if (ChatUtils.canForwardMessage(msgType)) {
                            holder.collapse()
                        }
                    } else {
                        holder.collapse()
                    }
                }
            }
        }
    }
}
