/*
 * Handles clicks on a received-message row of the chat history, choosing its action by clickType.
 * Type 0 reads the bound HistoryItem, sets the audio timer and starts toggleAudio for audio
 * messages, then installs type 1 and type 2 instances of this class on the name card and the video
 * layout. Type 1 opens the contact card's chat, and any other type decrypts the message text and
 * opens it in the video player.
 */
package app.chat.history

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util5.AppUtils
import app.util5.ChatUtils
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AssistantReceivedClickListener(private val viewHolder: ChatHistoryViewHolder, private val adapter: HistoryAdapter, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(clickType){
            0->{
                // bindingAdapterPosition is NO_POSITION while the holder has no bound item, so
                // each branch checks it before indexing adapter.items.
                if (viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    var getChatType = (adapter.items[viewHolder.bindingAdapterPosition] as HistoryItem).chatType
                    // A forwarded message carries its real type on the inner chat, so that type
                    // decides whether the audio steps run.
                    if (getChatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type){
                        getChatType = (adapter.items[viewHolder.bindingAdapterPosition] as HistoryItem).chat.chatType
                    }
                    if (getChatType == EnumChatType.SRV_USER_AUDIO.type) {
                        val audioDuration = (adapter.items[viewHolder.bindingAdapterPosition] as HistoryItem).chat.audioDuration
                        // The Chronometer shows elapsedRealtime minus base, so moving base back by
                        // the clip length makes it show that length: a 5000 ms clip at
                        // elapsedRealtime 100000 gives base 95000 and a display of 00:05.
                        val elapsedTime: Long = SystemClock.elapsedRealtime() - audioDuration
                        viewHolder.audioTimer.base  = elapsedTime
                        // launch returns at once, so this try only guards starting the coroutine.
                        // Exceptions thrown inside toggleAudio are not caught here.
                        try {
                            MainScope().launch { toggleAudio(adapter, viewHolder) }
                        }catch (ex:Exception){}
                    }
                    viewHolder.selectCheckBox.isClickable = false
                    viewHolder.replyContactPic.visibility = View.GONE

                    val cardListener = AssistantReceivedClickListener(viewHolder, adapter, 1)
                    viewHolder.nameCardCheck.setOnClickListener(cardListener)

                    val videoListener = AssistantReceivedClickListener(viewHolder, adapter, 2)
                    viewHolder.videoMsgLayout.setOnClickListener(videoListener)
                }
            }
            1->{
                if (viewHolder.bindingAdapterPosition !=  RecyclerView.NO_POSITION){
                    try {
                        adapter.openContactInfo((adapter.items[viewHolder.bindingAdapterPosition] as HistoryItem).chat.contactCard.chatId)
                    }catch (ex:Exception){}
                }
            }

            else -> {
                if (viewHolder.bindingAdapterPosition !=  RecyclerView.NO_POSITION){
                    try {
                        ChatUtils.openVideoPlayer(adapter.context,
                            AppUtils.decrypt(((adapter.items[viewHolder.bindingAdapterPosition]) as HistoryItem).chat.text))
                    }catch (ex:Exception){}
                }
            }
        }
    }
}
