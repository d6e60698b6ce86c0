/*
 * Binds the play state of a pinned audio message in a group row. It checks on the IO dispatcher
 * that the clip is available, fills duration from the cached length or by measuring it, then
 * either starts the adapter's single shared MediaPlayer on the decrypted URL or resets the timer
 * and icon. duration is a Ref box the caller also holds, so lengths written here are visible to it
 * and to the completion listener.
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
import app.util5.MediaHelperHolder
import com.py.hichat.R
import com.py.hichat.models.ModelPinHistory
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun audioPlaybackTask(
    pinHistory: ModelPinHistory,
    duration: Ref.LongRef,
    holder: GroupPinnedSentViewHolder,
    adapter: PinHistoryAdapter
) {
    // The check object runs as a suspend block on the IO dispatcher; its Boolean decides between
    // binding playback and showing a zero timer.
    val getFileExist = withContext(Dispatchers.IO, GroupPinnedSentPlaybackCheck(pinHistory, null) as suspend CoroutineScope.() -> Boolean)
    Log.e("fileExist", getFileExist.toString())
    if (getFileExist) {
        // A length of zero or below means none is stored yet; the launched block runs apart from
        // this function, so the code below may still read the earlier duration.element.
        if (pinHistory.chat.audioDuration <= 0) {
            MainScope().launch {
                duration.element = MediaHelperHolder.helper.getVideoDuration( ChatUtils.normalizeUrl(
                    AppUtils.decrypt(
                        pinHistory.chat.text
                    )))
                pinHistory.chat.audioDuration = duration.element
                // A playing clip counts from zero, so the measured length leaves the timer alone.
                if (pinHistory.isPlayingAudio == true) return@launch
                holder.meterTime.base = (SystemClock.elapsedRealtime() - duration.element)
            }
        } else {
            duration.element = pinHistory.chat.audioDuration
            // With a stored length of 12000 ms at elapsedRealtime 500000, base becomes 488000 and
            // the timer shows 00:12.
            holder.meterTime.base = (SystemClock.elapsedRealtime() - duration.element)
        }
        val playingAudio = pinHistory.isPlayingAudio
        // A null isPlayingAudio leaves the timer showing the length and touches neither the player
        // nor the icon.
        if (playingAudio != null) {
            if (playingAudio) {
                holder.apply {
                    // While playing, the timer counts up from zero instead of showing the length;
                    // a rebind while the clip plays counts on from the clip's position.
                    meterTime.base = SystemClock.elapsedRealtime() - (adapter.mediaPlayer?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                    meterTime.start()
                    playAudioIcon.setImageResource(R.drawable.ic_pause)
                }
                // One MediaPlayer lives on the adapter and serves every row; it is created on the
                // first play.
                if (adapter.mediaPlayer == null) {
                    adapter.mediaPlayer = MediaPlayer()
                }
                val player = adapter.mediaPlayer
                if (player != null) {
                    try {
                        // Only this row is flagged playing, so a player already playing holds its
                        // clip: a rebind leaves it playing.
                        if (!player.isPlaying) {
                        player.reset()
                        player.setDataSource(ChatUtils.normalizeUrl(AppUtils.decrypt(pinHistory.chat.text)))
                        // prepareAsync loads the source in the background; playback starts once
                        // it is prepared.
                        player.setOnPreparedListener { if (pinHistory.isPlayingAudio == true) it.start() }
                        player.prepareAsync()
                        }
                        // The completion listener is replaced on each bind that reaches here, so
                        // it works on the holder and message of the latest bind.
                        player.setOnCompletionListener(
                            AudioCompletionListener(
                                player,
                                holder,
                                pinHistory,
                                adapter,
                                duration,
                                7
                            )
                        )
                    } catch (e: IOException) {
                        // setDataSource throws IOException when the source cannot be opened; the
                        // row then returns to the stopped state showing the full length.
                        Toast.makeText(adapter.context, R.string.unable_to_play_audio, Toast.LENGTH_SHORT).show()

                        val elapsedTime: Long = SystemClock.elapsedRealtime() - duration.element
                        holder.meterTime.base = elapsedTime
                        holder.meterTime.stop()
                        pinHistory.isPlayingAudio = false
                        holder.playAudioIcon.setImageResource(R.drawable.ic_play)
                    }
                }
            } else {
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), duration.element, holder.meterTime)
                holder.playAudioIcon.setImageResource(R.drawable.ic_play)
                pinHistory.isPlayingAudio = false
            }
        }
    }else{
        // With no clip available the base equals now, so the timer reads 00:00.
        holder.meterTime.base = (SystemClock.elapsedRealtime())
    }
}
