/*
 * Toggles audio state for a GroupChatAdapter row, gated by the Boolean that StreamSentToggleCheck
 * returns on the IO dispatcher; a false result only shows the error toast. On true, a playing
 * player is stopped and reset, and every other row flagged playing is cleared and redrawn. The
 * clicked row's flag is then flipped and the row redrawn; the player is not started in this
 * method.
 */
package app.chat.history

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import android.widget.Toast
import com.py.hichat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioReplyToggleTask(
    private val adapter: GroupChatAdapter,
    private val holder: CompactMessageViewHolder,
) {
    suspend fun toggle() {
        val fileExist = withContext(Dispatchers.IO, StreamSentToggleCheck(adapter, holder, null) as suspend CoroutineScope.() -> Boolean)
        Log.e("fileExist", fileExist.toString())
        if (fileExist) {
            val mediaPlayer = adapter.player
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer.stop()
                mediaPlayer.reset()
            }
            val items = adapter.mList
            for (i in items.indices) {
                if (i != holder.bindingAdapterPosition && items[i].isPlayingAudio == true) {
                    items[i].isPlayingAudio = false
                    adapter.notifyItemChanged(i)
                }
            }
            // A null flag counts as not playing, so the first tap sets it to true; after that each
            // tap flips it, true to false or false to true.
            if (items[holder.bindingAdapterPosition].isPlayingAudio == null) {
                items[holder.bindingAdapterPosition].isPlayingAudio = true
            } else {
                items[holder.bindingAdapterPosition].isPlayingAudio =
                    !items[holder.bindingAdapterPosition].isPlayingAudio!!
            }
            if (items[holder.bindingAdapterPosition].isPlayingAudio == true) {
                adapter.playingPosition = holder.bindingAdapterPosition
            }
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        } else {
            Toast.makeText(adapter.context, R.string.msg_error, Toast.LENGTH_SHORT).show()
        }
    }
}
