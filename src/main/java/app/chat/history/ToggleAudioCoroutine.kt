package app.chat.history

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import android.widget.Toast
import com.py.hichat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun toggleAudio(
    adapter: ChatHistoryAdapter,
    holder: ChatHistoryViewHolder
) {
    // Check the file off the main thread
    val fileExist = // The existence check runs on the IO dispatcher, and the result decides between playback
    // and the toast.
    withContext(Dispatchers.IO, PrivateReceivedToggleCheck(adapter, holder, null) as suspend CoroutineScope.() -> Boolean)
    Log.e("fileExist", fileExist.toString())

    if (fileExist) {
        // Stop currently playing
        adapter.mediaPlayer?.let { mp ->
            if (mp.isPlaying) {
                // stop() followed by reset() puts the player back to idle so it can take a new
                // source; a player that is not playing is left as it is.
                mp.stop()
                mp.reset()
            }
        }

        // Reset all other playing
        val list = adapter.items
        // Clears the flag on every other row, so at most one item is marked as playing.
        for ((index, item) in list.withIndex()) {
            if (index != holder.bindingAdapterPosition && item.isPlayingAudio == true) {
                item.isPlayingAudio = false
                adapter.notifyItemChanged(index)
            }
        }

        // Toggle current item
        if (list[holder.bindingAdapterPosition].isPlayingAudio == null) {
            // A null flag counts as not playing, so the first tap starts playback.
            list[holder.bindingAdapterPosition].isPlayingAudio = true
        } else {
            list[holder.bindingAdapterPosition].isPlayingAudio =
                !list[holder.bindingAdapterPosition].isPlayingAudio!!
        }

        if (list[holder.bindingAdapterPosition].isPlayingAudio == true) {
            // Only a start moves selectedPosition; stopping leaves the previous value in place.
            adapter.selectedPosition = holder.bindingAdapterPosition
        }

        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    } else {
        // File missing: show a toast
        Toast.makeText(adapter.context, R.string.file_not_exist, Toast.LENGTH_SHORT).show()
    }
}
