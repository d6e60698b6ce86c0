/*
 * Handles clicks on a group chat row through its holder, reading the item at the holder's current
 * adapter position in owner.mList. Type 0 toggles audio in a new MainScope coroutine, but only for
 * group audio messages. Types 1 and 2 open the member dialog for that item. Any other type
 * decrypts the text and opens it in the video player.
 */
package app.chat.history

import android.view.View
import app.util5.ChatUtils
import app.util5.AppUtils
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MessageClickListener(
    private val owner: GroupChatAdapter,
    private val holder: GroupChatViewHolder,
    private val type: Int
) : View.OnClickListener {

    /**
     * The two-argument constructor always selects type 0, the audio action.
     */
    constructor(holder: GroupChatViewHolder, owner: GroupChatAdapter) : this(owner, holder, 0)

    override fun onClick(v: View?) {
        // A negative position means the holder is no longer bound to a row, so there is no item to
        // read and the click is dropped.
        if (holder.bindingAdapterPosition < 0) return
        when (type) {
            0 -> {
                if (holder.bindingAdapterPosition > -1 && owner.mList[holder.bindingAdapterPosition].chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                    try {
                        MainScope().launch { toggleAudioPlay(owner, holder) }
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
            1 -> {
                owner.showMemberDialog(owner.mList[holder.bindingAdapterPosition])
            }
            2 -> {
                owner.showMemberDialog(owner.mList[holder.bindingAdapterPosition])
            }
            else -> {
                ChatUtils.openVideoPlayer(owner.context, AppUtils.decrypt(owner.mList[holder.bindingAdapterPosition].chat.text))
            }
        }
    }
}
