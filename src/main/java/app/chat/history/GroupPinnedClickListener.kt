/*
 * Handles taps on a pinned group message row, with the constructor's type code choosing the
 * action: 0 plays the pinned audio, 1 asks the adapter's listener to clear the pin, and any other
 * value opens the video player on the decrypted message text. Each action first checks that the
 * holder still has an adapter position.
 */
package app.chat.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.util5.AppUtils
import app.util5.ChatUtils

class GroupPinnedClickListener(val holder: GroupPinnedSentViewHolder, val adapter: PinHistoryAdapter,val type:Int) : View.OnClickListener {
    override fun onClick(v: View) {



        when (type) {
            0 -> {


                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {

                    // This local String shadows the constructor's Int type. For a forwarded
                    // message the inner chat's type is used, so a forwarded audio clip still
                    // counts as audio.
                    val type: String? =
                        if ((adapter.items[holder.bindingAdapterPosition]).chatType == EnumChatType.SRV_GROUP_MESSAGE_FORWARD.type) {
                            (adapter.items[holder.bindingAdapterPosition]).chat.chatType
                        } else {
                            (adapter.items[holder.bindingAdapterPosition]).chatType
                        }

                    if (type == EnumChatType.SRV_GROUP_AUDIO.type || type == EnumChatType.SRV_GROUP_AUDIO.type) {

                        try {
                            MainScope().launch(
                                block = { playPinAudio(adapter, holder) }
                            )
                        } catch (e: Exception) {
                        }

                    }

                }


            }

            1 -> {

                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {

                // The pin is identified by the historyId of the row's item.
                adapter.listener.onPinHistoryCleared((adapter.items[holder.bindingAdapterPosition].historyId))

            }

            }

            else -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                ChatUtils.openVideoPlayer(
                    adapter.context,
                    AppUtils.decrypt((adapter.items[holder.bindingAdapterPosition]).chat.text)
                )

            }
            }
        }
    }

}
