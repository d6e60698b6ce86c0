/*
 * Plays or stops the audio of one row in PinHistoryAdapter once a GroupPinnedSentToggleCheck run
 * on the IO dispatcher reports the file present. On success it sets the row's meterTime to the
 * clip length, stops the shared MediaPlayer if it is playing, and turns off every other playing
 * row. It then flips this row's flag and records playingPosition when playback starts. If the file
 * is missing, it only shows a downloading toast.
 */
package app.chat.history

import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.py.hichat.R
import com.py.hichat.models.ModelPinHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playPinAudio(
    adapter: PinHistoryAdapter,
    holder: GroupPinnedSentViewHolder
) {
    val fileExist = withContext(Dispatchers.IO, GroupPinnedSentToggleCheck(adapter, holder, null) as suspend CoroutineScope.() -> Boolean)
    Log.e("fileExist", fileExist.toString())
    if (fileExist) {
        adapter.apply {
            // This read casts to ModelPinHistory, while the list below is used with its declared
            // element type.
            val audioDuration= (adapter.items[holder.bindingAdapterPosition] as ModelPinHistory).chat.audioDuration
            val newBase =  SystemClock.elapsedRealtime()-audioDuration
            // The base equals the current clock minus the duration, so meterTime starts showing
            // the clip length. For example, 80000 minus 5000 gives 75000, shown as 00:05.
            holder.meterTime.base= newBase
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                    reset()
                }
            }

            // Stop every other item that is playing, then toggle this one
            val pinList = adapter.items
            for (i in pinList.indices) {
                if (i == holder.bindingAdapterPosition) continue
                // Only rows whose flag goes from true to false are redrawn. Rows with a null or
                // false flag stay untouched.
                if (pinList[i].isPlayingAudio == true) {
                    pinList[i].isPlayingAudio = false
                    notifyItemChanged(i)
                }
            }
            if (pinList[holder.bindingAdapterPosition].isPlayingAudio == null) {
                pinList[holder.bindingAdapterPosition].isPlayingAudio = true
            } else {
                pinList[holder.bindingAdapterPosition].isPlayingAudio =
                    !pinList[holder.bindingAdapterPosition].isPlayingAudio!!
            }

            // playingPosition keeps its previous value when this toggle turns playback off.
            if (pinList[holder.bindingAdapterPosition].isPlayingAudio == true)
                playingPosition = holder.bindingAdapterPosition
            notifyItemChanged(holder.bindingAdapterPosition)
        }

    } else {
        Toast.makeText(adapter.context, R.string.audio_file_downloading, Toast.LENGTH_SHORT)
            .show()
    }


}
