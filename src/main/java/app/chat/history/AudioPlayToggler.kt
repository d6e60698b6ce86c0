/*
 * Toggles one group chat row's audio flag once StreamReceivedToggleCheck, run on the IO
 * dispatcher, reports the file is available, and shows a no-internet toast otherwise. The toggle
 * stops a playing player, clears the flag on every other row and flips this row's, so afterwards
 * at most one row is flagged; the notified rows rebind to show it.
 */
package app.chat.history

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.R
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun toggleAudioPlay(adapter: GroupChatAdapter, holder: GroupChatViewHolder) {

    val fileExist: Boolean = withContext(Dispatchers.IO, StreamReceivedToggleCheck(adapter, holder, null) as suspend CoroutineScope.() -> Boolean)
    Log.e("fileExist", fileExist.toString())

    if (fileExist) {
        // Checked after the suspend point, since the row may have been unbound while the check
        // ran.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

        val player = adapter.player
        if (player != null && player.isPlaying) {
            player.stop()
            player.reset()
        }

        // Every element of mList is cast to HistoryItem; any other type throws ClassCastException.
        for (i in adapter.mList.indices) {
            if (i != holder.bindingAdapterPosition) {
                val playing = (adapter.mList.get(i) as HistoryItem).isPlayingAudio
                if (playing != null && playing) {
                    (adapter.mList.get(i) as HistoryItem).isPlayingAudio = false
                    adapter.notifyItemChanged(i)
                }
            }
        }

        // A null flag counts as not playing, so the first tap sets it to true.
        if ((adapter.mList.get(holder.bindingAdapterPosition) as HistoryItem).isPlayingAudio == null) {
            (adapter.mList.get(holder.bindingAdapterPosition) as HistoryItem).isPlayingAudio = true
        } else {
            (adapter.mList.get(holder.bindingAdapterPosition) as HistoryItem).isPlayingAudio =
                (!(adapter.mList.get(holder.bindingAdapterPosition) as HistoryItem).isPlayingAudio!!)
        }
        // playingPosition is only written when turning on; turning off leaves its old value.
        if ((adapter.mList.get(holder.bindingAdapterPosition) as HistoryItem).isPlayingAudio == true) {
            adapter.playingPosition = holder.bindingAdapterPosition
        }
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    } else {
        Toast.makeText(
            adapter.context,
            R.string.no_internet_connection,
            Toast.LENGTH_SHORT
        ).show()
    }
}
