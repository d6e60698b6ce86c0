/*
 * Binds and drives audio for a received group row of HistoryChatAdapter, after
 * GroupReceivedPlaybackCheck runs on the IO dispatcher. The row's timer is set from the stored
 * duration or from a background load. isPlayingAudio then picks the state: true starts the timer
 * and prepares the adapter's shared mediaPlayer asynchronously from the decrypted text; false
 * resets the timer and icon; null changes neither. The duration ref is handed to the completion
 * listener and read by the error path.
 */
package app.chat.history

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.py.hichat.R
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.audio.ChatHelper
import app.util5.AppUtils
import app.util5.ChatUtils
import java.io.IOException
import kotlin.jvm.internal.Ref

class GroupReceivedAudioPlayback(
    private val item: HistoryItem,
    private val duration: Ref.LongRef,
    private val holder: GroupReceivedViewHolder,
    private val adapter: HistoryChatAdapter,
) {
    suspend fun play() {
        val fileExist = withContext(Dispatchers.IO, GroupReceivedPlaybackCheck(item, null) as suspend CoroutineScope.() -> Boolean)
        Log.e("fileExist", fileExist.toString())

        if (fileExist) {
            // Without a stored duration, load it in the background
            if (item.chat.audioDuration <= 0) {
                // The load runs in a new MainScope coroutine and is not awaited, so the code below
                // can read duration.element before it holds the loaded value.
                MainScope().launch { loadGroupReceivedDuration(duration, item, holder) }
            } else {
                duration.element = item.chat.audioDuration
                holder.audioTimer.base = SystemClock.elapsedRealtime() - duration.element
            }

            val isPlaying = item.isPlayingAudio
            if (isPlaying != null) {
                if (isPlaying) {
                    // While playing, the count restarts from zero; a rebind while the clip plays
                    // counts on from the clip's position.
                    holder.audioTimer.base = SystemClock.elapsedRealtime() - (adapter.mediaPlayer?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                    holder.audioTimer.start()
                    holder.playAudioIcon.setImageResource(R.drawable.pause_circle_outline)

                    // The player is created on first use and kept on the adapter, so all rows
                    // share one instance.
                    if (adapter.mediaPlayer == null) {
                        adapter.mediaPlayer = MediaPlayer()
                    }
                    adapter.mediaPlayer?.let { player ->
                        try {
                            // Only this row is flagged playing, so a player already playing holds
                            // its clip: a rebind leaves it playing.
                            if (!player.isPlaying) {
                            player.reset()
                            player.setDataSource(ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text)))
                            // The prepared callback re-reads the flag, so a clip toggled off
                            // during preparation does not start.
                            player.setOnPreparedListener { if (item.isPlayingAudio == true) it.start() }
                            player.prepareAsync()
                            }
                            // The completion listener is replaced on each playing bind, including
                            // rebinds that skip the reset.
                            player.setOnCompletionListener(AudioCompletionListener(player, holder, item, adapter, duration, 4))
                        } catch (e: IOException) {
                            Toast.makeText(adapter.context, R.string.msg_error, Toast.LENGTH_SHORT).show()
                            // The timer goes back to showing the full length: with a duration of
                            // 12000, the base lies 12000 ms before now and the stopped timer reads
                            // 00:12.
                            val elapsedMillis = SystemClock.elapsedRealtime() - duration.element
                            holder.audioTimer.base = elapsedMillis
                            holder.audioTimer.stop()
                            item.isPlayingAudio = false
                            holder.playAudioIcon.setImageResource(R.drawable.play_circle_outline)
                        }
                    }
                } else {
                    ChatHelper.resetChronometer(
                        SystemClock.elapsedRealtime(),
                        duration.element,
                        holder.audioTimer
                    )
                    holder.playAudioIcon.setImageResource(R.drawable.play_circle_outline)
                    item.isPlayingAudio = false
                }
            }
        } else {
            // When the check is false, the timer shows zero elapsed.
            holder.audioTimer.base = SystemClock.elapsedRealtime()
        }
    }
}
