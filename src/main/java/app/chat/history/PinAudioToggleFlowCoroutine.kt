/*
 * Toggles the audio-playing flag of one row in a PinHistoryAdapter after a check runs on the IO
 * dispatcher. If the check passes, it stops any playing media player and clears and refreshes the
 * other rows that are playing. It then flips this row's flag and stores playingPosition when the
 * flag turns on. If the check fails, a download_file toast appears.
 */
package app.chat.history

import android.util.Log
import android.widget.Toast

import com.py.hichat.R
import com.py.hichat.models.ModelPinHistory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PinAudioToggleFlowCoroutine(
    val adapter: PinHistoryAdapter,
    val holder: GroupPinnedReceivedViewHolder
) {
    suspend fun toggle() {
        // The check object is cast to a suspending lambda with a CoroutineScope receiver and
        // called with this IO scope. Its Boolean becomes exists.
        val exists = withContext(Dispatchers.IO) {
            (GroupPinnedReceivedToggleCheck(adapter, holder, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Boolean)(this)
        }

        Log.e("fileExist", exists.toString())
        if (exists) {
            adapter.mediaPlayer?.let { if (it.isPlaying) { it.stop(); it.reset() } }
            // Rows are cleared before the flip, so at most this row remains marked as playing.
            for (i in adapter.items.indices) {
                if (i == holder.bindingAdapterPosition) continue
                if ((adapter.items[i] as ModelPinHistory).isPlayingAudio == true) {
                    (adapter.items[i] as ModelPinHistory).isPlayingAudio = false
                    adapter.notifyItemChanged(i)
                }
            }
            // Null is treated as not playing, so a null flag becomes true on the first press.
            if ((adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).isPlayingAudio == null) {
                (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).isPlayingAudio = true
            } else {
                (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).isPlayingAudio =
                    !(adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).isPlayingAudio!!
            }
            if ((adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).isPlayingAudio == true) {
                // This adapter tracks playingPosition, not selectedPosition, and updates it only
                // when playback starts.
                adapter.playingPosition = holder.bindingAdapterPosition
            }
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
        } else {
            Toast.makeText(adapter.context, R.string.download_file, Toast.LENGTH_SHORT).show()
        }
    }
}
