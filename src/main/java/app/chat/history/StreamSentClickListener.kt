/*
 * Click listener for CompactMessageViewHolder rows of GroupChatAdapter; its behaviour is fixed by
 * the public constructor used. The (holder, adapter) order toggles audio on SRV_GROUP_AUDIO rows.
 * The (adapter, holder) order opens the video player on the row's decrypted text.
 */
package app.chat.history

import android.view.View
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.util5.AppUtils
import app.util5.ChatUtils

class StreamSentClickListener private constructor(
    private val kind: Int,
    private val adapter: GroupChatAdapter,
    private val holder: CompactMessageViewHolder,
) : View.OnClickListener {

    constructor(holder: CompactMessageViewHolder, adapter: GroupChatAdapter) : this(0, adapter, holder)
    constructor(adapter: GroupChatAdapter, holder: CompactMessageViewHolder) : this(1, adapter, holder)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A position of -1 means the holder is not bound to a row, so the click does
                // nothing.
                if (holder.bindingAdapterPosition > -1) {
                    if (adapter.mList[this.holder.bindingAdapterPosition].chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                        try {
                            // The catch covers only the launch itself; exceptions thrown inside
                            // the coroutine are not caught here.
                            MainScope().launch { AudioReplyToggleTask(adapter, holder).toggle() }
                        } catch (e: Exception) {
                        }
                        return
                    }
                }
            }
            else -> {
                if (holder.bindingAdapterPosition > -1) {
                    ChatUtils.openVideoPlayer(adapter.context, AppUtils.decrypt(adapter.mList[this.holder.bindingAdapterPosition].chat.text))
                }
            }
        }
    }
}
