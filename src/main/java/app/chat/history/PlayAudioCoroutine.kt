/*
 * Sets the playback state of one audio message row. It first runs GroupSentPlaybackCheck on the IO
 * dispatcher; a false result zeroes the row's timer and ends the call. Otherwise it sets the timer
 * to the clip length. It then either shows the stopped state or starts the adapter's shared
 * MediaPlayer and attaches a completion listener. The item's isPlayingAudio flag picks the branch,
 * and a stop tap can clear it while the source loads.
 */
package app.chat.history

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import app.audio.ChatHelper
import com.py.hichat.R
import com.py.hichat.websocket.response.HistoryItem
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util5.AppUtils
import app.util5.ChatUtils

suspend fun playAudioCoroutine(
    item: HistoryItem,
    currentPlaybackTime: Ref.LongRef,
    holder: MessageViewHolder,
    adapter: HistoryChatAdapter

) {
    val isFileExist = withContext(Dispatchers.IO, GroupSentPlaybackCheck(item, null) as suspend CoroutineScope.() -> Boolean)
    Log.e("fileExist", isFileExist.toString())
    if (isFileExist) {
        // A non-positive stored duration is loaded in a new MainScope coroutine that is not
        // awaited, so the steps below do not wait for it.
        if (item.chat.audioDuration <= 0) {
            MainScope().launch {
                loadAudioDuration(
                    currentPlaybackTime,
                    item,
                    holder
                )
            }
        } else {
            currentPlaybackTime.element = item.chat.audioDuration
            // Setting base to now minus the duration makes the Chronometer show the full length;
            // for example, 4500 ms shows 00:04.
            holder.recordingTimer.base = SystemClock.elapsedRealtime() - currentPlaybackTime.element
        }
    }else{
        // With base set to now, the timer reads 00:00.
        holder.recordingTimer.base = SystemClock.elapsedRealtime()
        return

    }


    when (item.isPlayingAudio) {
        false -> {


            ChatHelper.resetChronometer(
                SystemClock.elapsedRealtime(),
                currentPlaybackTime.element,
                holder.recordingTimer
            )

            holder.playAudioIcon.setImageResource(R.drawable.play_icons)
            item.isPlayingAudio = false
            return

        }

        true -> {

            // A rebind while the clip plays counts on from the clip's position.
            holder.recordingTimer.apply {
                base = SystemClock.elapsedRealtime() - (adapter.mediaPlayer?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                start()
            }
            holder.playAudioIcon.setImageResource(R.drawable.stop_icons)
            // One MediaPlayer is kept on the adapter and reused. reset() returns it to the idle
            // state so that setDataSource is allowed.
            if (adapter.mediaPlayer == null)
                adapter.mediaPlayer = MediaPlayer()

            adapter.mediaPlayer?.apply {
                try {
                    // Only this row is flagged playing, so a player already playing holds its clip:
                    // a rebind leaves it playing.
                    if (!isPlaying) {
                    reset()
                    // The message text is passed through AppUtils.decrypt and
                    // ChatUtils.normalizeUrl to form the data source.
                    setDataSource(ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text)))
                    // prepare() is synchronous and can block while the source loads, so it runs on
                    // the IO dispatcher.
                    withContext(Dispatchers.IO) { prepare() }
                    // A stop tap while the source loaded has cleared the flag.
                    if (item.isPlayingAudio != true) return
                    start()
                    }
                    // This is set on every pass, including when playback was already running, so
                    // it replaces any earlier listener with one bound to this holder and item.
                    setOnCompletionListener(
                        AudioCompletionListener(
                            this,
                            holder,
                            item,
                            adapter,
                            currentPlaybackTime,
                            5
                        )
                    )
                } catch (_: IOException) {
                    // Only IOException is caught, for example from setDataSource or prepare. The
                    // row goes back to the stopped state, with the timer frozen at the clip
                    // length.
                    Toast.makeText(adapter.context, R.string.err_play_audio, Toast.LENGTH_SHORT)
                        .show()
                    holder.recordingTimer.apply {
                        base = SystemClock.elapsedRealtime() - currentPlaybackTime.element
                        stop()
                    }
                    item.isPlayingAudio = false
                    holder.playAudioIcon.setImageResource(R.drawable.play_icons)
                }
            }


        }

        else -> Unit
    }
}
