/*
 * Handles taps on a pinned private message row. Code 0 plays the clip for audio messages, 1 clears
 * the pin through the adapter's owner, and any other code opens the video player on the decrypted
 * message text. Items are cast to ModelPinHistory, and every action first checks that the holder
 * still has an adapter position.
 */
package app.chat.history

import com.py.hichat.models.ModelPinHistory
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import chat.listener.PinHistoryListener
import app.util5.AppUtils
import app.util5.ChatUtils

class PrivatePinnedClickListener (val holder: PrivatePinnedSentViewHolder, val adapter: HistoryAdapter,val type:Int):
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0->{
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {

                    // This local String shadows the constructor's Int type. A forwarded message
                    // takes its inner chat's type, so forwarded user or group audio is still
                    // played.
                    val type: String? = if ((adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type) {
                        (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat.chatType
                    } else {
                        (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chatType
                    }

                    if (type == EnumChatType.SRV_USER_AUDIO.type || type == EnumChatType.SRV_GROUP_AUDIO.type) {

                        try {
                            MainScope().launch(
                                block = { playChatAudio(adapter, holder) }
                            )
                        } catch (e: Exception) {
                        }

                    }

                }


            }
            1->{
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // The owner is cast to PinHistoryListener inside the try, so an owner that does
                // not implement it, like a failed item lookup, makes the tap do nothing.
                try {
                    (adapter.owner as PinHistoryListener).onPinHistoryCleared(((adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).historyId))
                } catch (e: Exception) {
                }



            }
            }
            else->{
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {

                ChatUtils.openVideoPlayer(
                    adapter.context,
                    AppUtils.decrypt((adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat.text)
                )

            }
            }
        }
    }

}
