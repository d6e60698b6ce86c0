/*
 * Toggles audio state for an AssistantSentViewHolder row of HistoryAdapter, gated by the Boolean
 * that AssistantSentToggleCheck returns on the IO dispatcher; a false result only shows the error
 * toast. On true, a playing mediaPlayer is stopped and reset, other rows flagged playing are
 * cleared and notified, and the clicked row's flag flips. selectedPosition records the row when
 * its flag becomes true.
 */
package app.chat.history

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import android.widget.Toast
import com.py.hichat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.py.hichat.websocket.response.HistoryItem

class AudioToggleTask(
    private val adapter: HistoryAdapter,
    private val holder: AssistantSentViewHolder,
) {
    suspend fun toggle() {
        val fileExist = withContext(Dispatchers.IO, AssistantSentToggleCheck(adapter, holder, null) as suspend CoroutineScope.() -> Boolean)
        Log.e("fileExist", fileExist.toString())

        if (fileExist) {
            val mediaPlayer = adapter.mediaPlayer
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer.stop()
                mediaPlayer.reset()
            }
            // The cast requires that adapter.items holds only HistoryItem entries; the flag
            // updates below change those shared items in place, and notifyItemChanged then redraws
            // each one.
            val items = adapter.items as List<HistoryItem>
            for (i in items.indices) {
                if (i != holder.bindingAdapterPosition && items[i].isPlayingAudio == true) {
                    items[i].isPlayingAudio = false
                    adapter.notifyItemChanged(i)
                }
            }
            if (items[holder.bindingAdapterPosition].isPlayingAudio == null) {
                items[holder.bindingAdapterPosition].isPlayingAudio = true
            } else {
                items[holder.bindingAdapterPosition].isPlayingAudio =
                    !items[holder.bindingAdapterPosition].isPlayingAudio!!
            }
            // selectedPosition is set only when a row turns on, so turning a row off leaves the
            // previous position stored.
            if (items[holder.bindingAdapterPosition].isPlayingAudio == true) {
                adapter.selectedPosition = holder.bindingAdapterPosition
            }
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        } else {
            Toast.makeText(adapter.context, R.string.msg_error, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * The audio toggle of a sent row of HistoryAdapter, as AssistantSentClickListener calls it; the row's
 * display text is not needed by the toggle.
 */
suspend fun toggleAudioTaskRefactored(adapter: HistoryAdapter, holder: AssistantSentViewHolder, text: String) =
    AudioToggleTask(adapter, holder).toggle()
