/*
 * Sets up audio playback for one pinned-message row. A check on the IO dispatcher decides whether
 * the clip is available. If it is, the row's chronometer is set from the stored duration, or from
 * a duration measured on the IO dispatcher and saved back onto the message. history.isPlayingAudio
 * then picks the path: true starts the adapter's single shared MediaPlayer for this row, false
 * resets the row to its stopped look, and null leaves it as it is. The completion listener and the
 * IOException handler both clear the flag and restore the play icon.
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
 * Binds playback state for one received pinned row. It sets the chronometer from the stored or
 * measured duration, then starts or stops the adapter's shared player according to
 * history.isPlayingAudio.
 */
internal suspend fun groupPinnedReceivedAudioPlayback(
    history: ModelPinHistory,
    duration: Ref.LongRef,
    holder: GroupPinnedReceivedViewHolder,
    adapter: PinHistoryAdapter
) {
    // The check's result is cast to Boolean, so any other return type throws ClassCastException
    // here.
    val fileExist = withContext(Dispatchers.IO, GroupPinnedReceivedPlaybackCheck(history, null) as suspend CoroutineScope.() -> Any) as Boolean

    Log.e("fileExist", fileExist.toString())
    if (fileExist) {
        val durationAlt = history.chat.audioDuration
        // Zero or a negative value counts as not yet measured.
        if (durationAlt <= 0L) {
            // Duration not stored yet: read it from the media source in the background
            MainScope().launch {
                // The launched read is not awaited, so the steps below run with whatever
                // duration.element held on entry.
                duration.element = withContext(Dispatchers.IO) {
                    MediaHelperHolder.helper.getVideoDuration(
                        ChatUtils.normalizeUrl(
                            AppUtils.decrypt(history.chat.text)
                        )
                    )
                }
                history.chat.audioDuration = duration.element
                // While the clip plays, the chronometer is counting up, so the measured length
                // must not overwrite its base.
                if (history.isPlayingAudio == true) return@launch
                // With 42000 ms the base sits 42 s in the past and the chronometer reads 00:42.
                holder.meterTime.base = SystemClock.elapsedRealtime() - duration.element
            }
        } else {
            duration.element = history.chat.audioDuration
            holder.meterTime.base = SystemClock.elapsedRealtime() - duration.element
        }

        // A null flag leaves the row showing the duration with no icon change.
        history.isPlayingAudio?.let {
            if (it) {
                // Playback starts from the beginning, so the counter restarts at 00:00; a rebind
                // while the clip plays counts on from the clip's position.
                holder.meterTime.base = SystemClock.elapsedRealtime() - (adapter.mediaPlayer?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                holder.meterTime.start()
                holder.playAudioIcon.setImageResource(R.drawable.ic_media_pause)
                // One player is shared by all rows of the adapter and is created lazily on first
                // play.
                if (adapter.mediaPlayer == null)
                    adapter.mediaPlayer = MediaPlayer()
                try {
                    adapter.mediaPlayer?.let { mediaPlayer ->
                        // Only this row is flagged playing, so a player already playing holds its
                        // clip: a rebind leaves it playing.
                        if (!mediaPlayer.isPlaying) {
                        // reset returns the player to the idle state, which setDataSource
                        // requires.
                        mediaPlayer.reset()
                        mediaPlayer.setDataSource(ChatUtils.normalizeUrl(AppUtils.decrypt(history.chat.text)))
                        withContext(Dispatchers.IO) { mediaPlayer.prepare() }
                        // prepare can take a while; if the flag was cleared meanwhile, the
                        // function returns without starting.
                        if (history.isPlayingAudio != true) return
                        mediaPlayer.start()
                        }
                        mediaPlayer.setOnCompletionListener(MediaPlayer.OnCompletionListener {
                            adapter.mediaPlayer!!.reset()
                            ChatHelper.resetChronometer(
                                SystemClock.elapsedRealtime(),
                                duration.element, holder.meterTime
                            )
                            holder.meterTime.stop()
                            holder.playAudioIcon.setImageResource(R.drawable.ic_media_play)
                            history.isPlayingAudio = false
                        })
                    }
                } catch (e: IOException) {
                    // Only IOException is handled; the row goes back to its stopped state with the
                    // chronometer at the full duration.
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
                    duration.element, holder.meterTime
                )
                holder.playAudioIcon.setImageResource(R.drawable.ic_media_play)
                history.isPlayingAudio = false
            }
        }
    } else {
        // With no file the chronometer reads 00:00.
        holder.meterTime.base = SystemClock.elapsedRealtime()
    }
}
