/*
 * Handles taps on pinned-message rows whose items in a HistoryAdapter are ModelPinHistory. Type 0
 * starts or stops audio for audio messages, looking inside user forwards for the real type. Type 1
 * tells the adapter's owner, cast to PinHistoryListener, that the row's pin was cleared, and other
 * types open the decrypted text in the video player. Items are cast to ModelPinHistory at click
 * time, so the adapter must hold that type at these positions.
 */
package app.chat.history

import com.py.hichat.models.ModelPinHistory
import android.os.SystemClock
import app.util5.AppUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.websocket.enum_.EnumChatType
import chat.listener.PinHistoryListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.util5.ChatUtils
import app.util5.MediaHelperHolder

class PinHistoryActionListener(val holder: PinnedMessageHolder, val adapter: HistoryAdapter, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val isForwardChat = (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type
                    var chatType =
                        if (isForwardChat) (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat.chatType else (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chatType
                    if (chatType == EnumChatType.SRV_USER_AUDIO.type || chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                        try {
                            // The chronometer base is set so it already shows the audio length:
                            // base = now - audioDuration; with audioDuration in milliseconds, now
                            // 100000 and duration 5000 give 95000, which displays 0:05. It is set
                            // before the toggle coroutine is launched.
                            holder.meterTime.base =
                                SystemClock.elapsedRealtime() - ((adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat.audioDuration)
                            MainScope().launch { PinAudioToggleCoroutine(adapter, holder).toggle() }
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }

            1 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // If owner is not a PinHistoryListener or the item is not a ModelPinHistory,
                    // the ClassCastException is swallowed and nothing is reported.
                    try {
                        (adapter.owner as PinHistoryListener).onPinHistoryCleared((adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).historyId)
                    } catch (ignored: Exception) {
                    }
                }
            }

            else -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    MediaHelperHolder.helper.openVideoPlayer(
                        adapter.context, AppUtils.decrypt((adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat.text)
                    )
                }
            }
        }
    }
}
