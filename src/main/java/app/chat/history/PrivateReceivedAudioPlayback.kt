/*
 * Plays or stops a received private voice message for one chat history row. play first checks, on
 * the IO dispatcher, that the audio file exists, then sets the row's chronometer from the clip's
 * duration. Next it branches on the item's isPlayingAudio flag. True starts the adapter's shared
 * MediaPlayer, or leaves it playing, and switches the icon to pause; false resets the timer and
 * the icon. The startTime ref holds the duration and is shared with the completion listener.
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
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.jvm.internal.Ref

class PrivateReceivedAudioPlayback(
    private val item: HistoryItem,
    private val startTime: Ref.LongRef,
    private val binding: ChatHistoryViewHolder,
    private val player: ChatHistoryAdapter,
) {
    /**
     * Touches views after each withContext, which resumes on the caller's dispatcher.
     */
    suspend fun play() {
        val fileExist = withContext(
            context = Dispatchers.IO,
            block = PrivateReceivedPlaybackCheck(item, null) as suspend CoroutineScope.() -> Boolean
        )
        Log.e("fileExist", fileExist.toString())
        if (fileExist) {
            // With no stored duration, updateAudioDuration runs in a separate MainScope coroutine
            // that play does not wait for.
            if (item.chat.audioDuration <= 0) {
                MainScope().launch(
                    block = { updateAudioDuration(startTime, item, binding) }
                )
            } else {
                startTime.element = item.chat.audioDuration
                // Example: a 5000 ms clip sets the base to now minus 5000, so the stopped
                // chronometer reads 00:05.
                binding.audioTimer.base = SystemClock.elapsedRealtime() - startTime.element
            }
            // A null flag matches neither branch and leaves the row unchanged.
            when (item.isPlayingAudio) {
                true -> {
                    // During playback the counter restarts from zero; a rebind while the clip
                    // plays counts on from the clip's position.
                    binding.audioTimer.base = SystemClock.elapsedRealtime() - (player.mediaPlayer?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                    binding.audioTimer.start()
                    binding.playAudioIcon.setImageResource(R.drawable.ic_audio_pause)
                    player.mediaPlayer ?: run {
                        // A single MediaPlayer lives on the adapter and is shared by all rows; it
                        // is created on first use.
                        player.mediaPlayer = MediaPlayer()
                    }
                    player.mediaPlayer?.run {
                        try {
                            // Only this row is flagged playing, so a player already playing holds
                            // its clip: a rebind leaves it playing.
                            if (!isPlaying) {
                            reset()
                            setDataSource(ChatUtils.normalizeUrl(
                                AppUtils.decrypt(item.chat.text)))
                            // prepare blocks while the source loads, so it runs on the IO
                            // dispatcher.
                            withContext(Dispatchers.IO) { prepare() }
                            // A stop tap while the source loaded has cleared the flag.
                            if (item.isPlayingAudio != true) return
                            start()
                            }
                            // The completion listener is attached again even when the player was
                            // already playing, so it refers to this rebound row.
                            setOnCompletionListener(
                                AudioCompletionListener(this, binding, item, player,
                                    startTime, 2)
                            )
                        } catch (e: IOException) {
                            // Only IOException is caught. On it, the row goes back to idle with
                            // the duration shown.
                            Toast.makeText(
                                player.context,
                                R.string.a10177,
                                Toast.LENGTH_SHORT).show()
                            binding.audioTimer.base = SystemClock.elapsedRealtime() - startTime.element
                            binding.audioTimer.stop()
                            item.isPlayingAudio = false
                            binding.playAudioIcon.setImageResource(R.drawable.ic_audio_waiting)
                        }

                    }

                }
                false -> {
                    ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), startTime.element, binding.audioTimer)
                    binding.playAudioIcon.setImageResource(R.drawable.ic_audio_waiting)
                    item.isPlayingAudio = false
                }
                else -> {}
            }
        }else{
            // When the file is missing, the timer shows zero.
            binding.audioTimer.base = SystemClock.elapsedRealtime()
        }
    }
}
