/*
 * Toggles audio playback for one chat history row. A check runs on Dispatchers.IO first. If it
 * succeeds, any playing MediaPlayer is stopped and reset, the playing flag is cleared on every
 * other row, and the flag on the holder's row is flipped. If it fails, the noFile toast is shown.
 */
package app.chat.history

import com.py.hichat.websocket.response.HistoryItem
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import com.py.hichat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun toggleAudio(
    adapter: HistoryAdapter,
    holder: ChatHistoryViewHolder
) {
    // The check's result is cast to Boolean, so a result of any other type throws
    // ClassCastException here.
    val success = withContext(Dispatchers.IO, AssistantReceivedToggleCheck(adapter, holder, null) as suspend CoroutineScope.() -> Any) as Boolean

    if (success) {
        adapter.mediaPlayer?.let {
            // stop and reset run only while the player is playing; an idle player is left
            // untouched.
            if (it.isPlaying) {
                it.stop()
                it.reset()
            }
        }

        // Only one item may be playing at a time
        val historyItems = adapter.items as List<HistoryItem>
        for (i in historyItems.indices) {
            if (i != holder.bindingAdapterPosition &&
                historyItems[i].isPlayingAudio == true
            ) {
                historyItems[i].isPlayingAudio = false
                adapter.notifyItemChanged(i)
            }
        }

        val currentItem = historyItems[holder.bindingAdapterPosition]
        // A null flag counts as not playing, so the first tap on a row always sets it to true.
        if (currentItem.isPlayingAudio == null) {
            currentItem.isPlayingAudio = true
        } else {
            currentItem.isPlayingAudio = !currentItem.isPlayingAudio!!
        }

        // selectedPosition changes only when playback turns on; turning it off leaves the previous
        // position stored.
        if (currentItem.isPlayingAudio == true) {
            adapter.selectedPosition = holder.bindingAdapterPosition
        }

        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    } else {
        Toast.makeText(adapter.context, R.string.noFile, Toast.LENGTH_SHORT).show()
    }
}
