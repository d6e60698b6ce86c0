/*
 * Plays a received pinned audio message on a PinnedMessageHolder row, using the HistoryAdapter's
 * shared player. A check on the IO dispatcher gates everything else. When the clip exists, its
 * stored duration is used, or it is measured off the main thread and written back to
 * history.chat.audioDuration. The adapter's single MediaPlayer is then started, or the row is
 * reset, depending on the flag. The completion listener and the IOException handler each return
 * the row to its stopped look with the flag cleared, and a missing clip leaves the chronometer at
 * zero.
 */
package app.chat.history

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.py.hichat.R
import com.py.hichat.models.ModelPinHistory
import app.util5.AppUtils
import app.util5.ChatUtils
import app.util5.MediaHelperHolder
import app.audio.ChatHelper
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One-to-one counterpart of groupPinnedReceivedAudioPlayback. It sets the chronometer from the stored or
 * measured duration, then starts or stops the adapter's shared player according to
 * history.isPlayingAudio.
 */
internal suspend fun privatePinnedReceivedAudioPlayback(history: ModelPinHistory, duration: Ref.LongRef, holder: PinnedMessageHolder, adapter: HistoryAdapter) {

    // Cast to Boolean: any other result from the check throws ClassCastException.
    val fileExist = withContext(Dispatchers.IO, PrivatePinnedReceivedPlaybackCheck(history, null) as suspend CoroutineScope.() -> Any) as Boolean

    Log.e("fileExist", fileExist.toString())
    if (fileExist) {
        val durationAlt = history.chat.audioDuration
        // Values of zero or below mean the length was never stored.
        if (durationAlt <= 0L) {
            // Duration not stored yet: read it from the media source in the background
            MainScope().launch {
                // This is fire-and-forget: the lines below do not wait, so they use
                // duration.element as passed in until this finishes.
                duration.element = withContext(Dispatchers.IO) {
                    MediaHelperHolder.helper.getVideoDuration(
                        ChatUtils.normalizeUrl(
                            AppUtils.decrypt(history.chat.text)
                        )
                    )
                }
                history.chat.audioDuration = duration.element
                // A running chronometer is left alone so its count is not overwritten.
                if (history.isPlayingAudio == true) return@launch
                // Base is now minus the length, so 90000 ms shows 01:30.
                holder.meterTime.base = SystemClock.elapsedRealtime() - duration.element
            }
        } else {
            duration.element = history.chat.audioDuration
            holder.meterTime.base = SystemClock.elapsedRealtime() - duration.element
        }

        // When the flag is null, neither branch runs.
        history.isPlayingAudio?.let {
            if (it) {
                // A rebind while the clip plays counts on from the clip's position.
                holder.meterTime.base = SystemClock.elapsedRealtime() - (adapter.mediaPlayer?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                holder.meterTime.start()
                holder.playAudioIcon.setImageResource(R.drawable.ic_media_pause)
                // The player is shared by every row and is only created on first playback.
                if (adapter.mediaPlayer == null)
                    adapter.mediaPlayer = MediaPlayer()
                try {
                    adapter.mediaPlayer?.let { mediaPlayer ->
                        // Only this row is flagged playing, so a player already playing holds its
                        // clip: a rebind leaves it playing.
                        if (!mediaPlayer.isPlaying) {
                        // Returns the player to idle so setDataSource is allowed on a player used
                        // before.
                        mediaPlayer.reset()
                        mediaPlayer.setDataSource(
                            ChatUtils.normalizeUrl(
                                AppUtils.decrypt(
                                    history.chat.text
                                )
                            )
                        )
                        // prepare blocks, so it runs on the IO dispatcher.
                        withContext(Dispatchers.IO) { mediaPlayer.prepare() }
                        // Stops here if the row was switched off while preparing.
                        if (history.isPlayingAudio != true) return
                        mediaPlayer.start()
                        }
                        mediaPlayer.setOnCompletionListener(MediaPlayer.OnCompletionListener {
                            // The safe call skips the reset if the adapter's player is null when
                            // the clip ends.
                            adapter.mediaPlayer?.reset()
                            ChatHelper.resetChronometer(
                                SystemClock.elapsedRealtime(),
                                duration.element,
                                holder.meterTime
                            )
                            holder.meterTime.stop()
                            holder.playAudioIcon.setImageResource(R.drawable.ic_media_play)
                            history.isPlayingAudio = false
                        })
                    }
                } catch (e: IOException) {
                    // Only IOException lands here; other exceptions from the player propagate to
                    // the caller.
                    Toast.makeText(
                        adapter.context,
                        R.string.could_not_play_the_media,
                        Toast.LENGTH_SHORT
                    ).show()
                    holder.meterTime.base = SystemClock.elapsedRealtime() - duration.element
                    holder.meterTime.stop()
                    history.isPlayingAudio = false
                    holder.playAudioIcon.setImageResource(R.drawable.ic_media_play)
                }
            } else {
                ChatHelper.resetChronometer(
                    SystemClock.elapsedRealtime(),
                    duration.element,
                    holder.meterTime
                )
                holder.playAudioIcon.setImageResource(R.drawable.ic_media_play)
                history.isPlayingAudio = false
            }
        }
    } else {
        // Without the file, the chronometer reads 00:00.
        holder.meterTime.base = SystemClock.elapsedRealtime()
    }
}
