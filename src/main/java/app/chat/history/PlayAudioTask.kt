/*
 * Brings a chat history audio row in line with its item on each bind. It checks playback
 * availability on the IO dispatcher and sets the audioTimer base from the clip length. It then
 * either plays through the adapter's single MediaPlayer or shows the row as stopped. durationRef
 * is shared with the completion listener, so a finished clip can restore the timer to the clip's
 * full length.
 */
package app.chat.history

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import app.audio.ChatHelper
import app.util5.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.jvm.internal.Ref

internal class PlayAudioTask(
    private val item: HistoryItem,
    private val durationRef: Ref.LongRef,
    private val holder: ChatHistoryViewHolder,
    private val audioPlayer: HistoryAdapter
) {
    suspend operator fun invoke() {
        // The Boolean from the check, run on the IO dispatcher, decides whether any timer or
        // playback work happens.
        val fileExist = withContext(Dispatchers.IO, AssistantReceivedPlaybackCheck(item, null) as suspend CoroutineScope.() -> Boolean)

        Log.e("fileExist", fileExist.toString())

        if (fileExist) {
            if (item.chat.audioDuration <= 0) {
                MainScope().launch {
                    // This coroutine is not awaited, so the code below runs while durationRef
                    // still holds its earlier value.
                    loadAudioDuration(durationRef, item, holder)
                }
            } else {
                durationRef.element = item.chat.audioDuration
                // A base of now minus the length makes the stopped timer display that length, for
                // example 00:12 for 12000 ms.
                holder.audioTimer.base = SystemClock.elapsedRealtime() - durationRef.element
            }

            if (item.isPlayingAudio != null) {
                if (item.isPlayingAudio==true) {
                    // The base is reset to now, so a playing clip counts up from 00:00; a rebind
                    // while the clip plays counts on from the clip's position.
                    holder.audioTimer.base = SystemClock.elapsedRealtime() - (audioPlayer.mediaPlayer?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                    holder.audioTimer.start()

                    holder.playAudioIcon.setImageResource(R.drawable.ic_pause_circle_outline)

                    // The adapter keeps one player for all rows and creates it here on first use.
                    if (audioPlayer.mediaPlayer == null) {
                        audioPlayer.mediaPlayer = MediaPlayer()
                    }
                    audioPlayer.mediaPlayer?.let { mp ->
                        try {
                            // Only this row is flagged playing, so a player already playing holds
                            // its clip: a rebind leaves it playing.
                            if (!mp.isPlaying) {
                            mp.reset()
                            // reset beforehand puts the player in the idle state that
                            // setDataSource requires. The source is the decrypted, normalized
                            // message text.
                            mp.setDataSource(
                                ChatUtils.normalizeUrl(
                                    AppUtils.decrypt(
                                        item.chat.text
                                    )
                                )
                            )
                            // The blocking prepare runs on the IO dispatcher, and start runs back
                            // on the caller's context.
                            withContext(Dispatchers.IO) { mp.prepare() }
                            // A stop tap while the source loaded has cleared the flag.
                            if (item.isPlayingAudio != true) return
                            mp.start()
                            }

                            // Setting the listener on each pass points completion at the most
                            // recently bound holder.
                            mp.setOnCompletionListener(
                                AudioCompletionListener(
                                    mp,
                                    holder,
                                    item,
                                    audioPlayer,
                                    durationRef,
                                    0
                                )
                            )
                        } catch (_: IOException) {
                            // Only an IOException while loading the source reaches here. The row
                            // is returned to the stopped state.
                            Toast.makeText(
                                audioPlayer.context,
                                R.string.something_wrong_try_again,
                                Toast.LENGTH_SHORT
                            ).show()

                            // Now minus the duration makes the stopped timer show the full clip
                            // length.
                            val elapsedMillis = SystemClock.elapsedRealtime() - durationRef.element
                            holder.audioTimer.base = elapsedMillis
                            holder.audioTimer.stop()

                            item.isPlayingAudio = false

                            holder.playAudioIcon.setImageResource(R.drawable.ic_play_circle_outline)
                        }
                    }
                } else {
                    // A false flag hands the timer to resetChronometer with the current time and
                    // the known length.
                    ChatHelper.resetChronometer(
                        SystemClock.elapsedRealtime(),
                        durationRef.element,
                        holder.audioTimer
                    )
                    holder.playAudioIcon.setImageResource(R.drawable.ic_play_circle_outline)
                    item.isPlayingAudio = false
                }
            }
        } else {
            // With no usable file the base is now, so the timer reads 00:00.
            holder.audioTimer.base = SystemClock.elapsedRealtime()
        }
    }
}
