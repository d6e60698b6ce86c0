package app.chat.history

import android.widget.Toast
import com.py.hichat.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Toggles a voice message in a sent row of the group chat: when its file is reachable, any other
 * playing row stops and this row's play flag flips; the rows rebind to play or stop.
 */
class AudioPlaybackJob(val adapter: HistoryChatAdapter, val holder: MessageViewHolder) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tapped = holder.bindingAdapterPosition
        if (tapped < 0) return
        val tappedItem = adapter.historyItems[tapped]
        val fileExist = withContext(Dispatchers.IO, GroupSentToggleCheck(adapter, holder, null) as suspend CoroutineScope.() -> Boolean)
        if (!fileExist) {
            Toast.makeText(adapter.context, R.string.file_not_exist, Toast.LENGTH_SHORT).show()
            return
        }
        val position = adapter.historyItems.indexOfFirst { it === tappedItem }
        if (position < 0) return
        adapter.mediaPlayer?.let { if (it.isPlaying) { it.stop(); it.reset() } }
        for ((index, item) in adapter.historyItems.withIndex()) {
            if (index != position && item.isPlayingAudio == true) {
                item.isPlayingAudio = false
                adapter.notifyItemChanged(index)
            }
        }
        val item = adapter.historyItems[position]
        // A null flag counts as not playing, so the first tap starts playback.
        item.isPlayingAudio = item.isPlayingAudio != true
        if (item.isPlayingAudio == true) adapter.playingPosition = position
        adapter.notifyItemChanged(position)
    }
}
