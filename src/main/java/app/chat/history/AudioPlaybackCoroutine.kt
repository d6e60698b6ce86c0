/*
 * Makes a pinned audio row's Chronometer and the adapter's shared MediaPlayer match
 * pinHistory.isPlayingAudio. First it checks on the IO dispatcher whether the clip is present.
 * elapsedRef carries the clip length in milliseconds to the completion listener and to the stop
 * and error paths. One MediaPlayer lives on the adapter and is created on first play. After each
 * IO switch the code returns to the caller's dispatcher and touches views, so callers must already
 * be on the main thread.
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
import com.py.hichat.models.ModelPinHistory
import kotlin.jvm.internal.Ref
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Checks in the background whether the pinned audio exists, then starts or stops its playback.
 */
suspend fun playPinnedAudio(
    pinHistory: ModelPinHistory,
    elapsedRef: Ref.LongRef,
    holder: PrivatePinnedSentViewHolder,
    owner: HistoryAdapter
) {
    // The playback check runs off the main thread. When it returns false, only the timer is zeroed
    // and no playback state changes.
    val fileExists = withContext(Dispatchers.IO, PrivatePinnedSentPlaybackCheck(pinHistory, null) as suspend CoroutineScope.() -> Boolean)
    Log.e("fileExist", fileExists.toString())
    if (fileExists) {
        val audioDuration = pinHistory.chat.audioDuration
        if (audioDuration <= 0) {
            // The duration probe runs in its own coroutine and is not awaited. The play and stop
            // logic below therefore runs with whatever elapsedRef held before the probe finishes.
            MainScope().launch {
                val tempDuration = MediaHelperHolder.helper.getVideoDuration(
                    ChatUtils.normalizeUrl(AppUtils.decrypt(pinHistory.chat.text))
                )
                // With a probed 12000 ms at elapsedRealtime 500000, the base becomes 488000 and
                // the timer reads 00:12. The base is set only when the row is not playing, so a
                // running count is not overwritten. The length is also cached on the chat, so the
                // next bind skips the probe.
                if (tempDuration > 0) {
                    elapsedRef.element = tempDuration
                    val currentTime = SystemClock.elapsedRealtime()
                    val startTime = currentTime - tempDuration
                    if (pinHistory.isPlayingAudio != true) holder.audioTimer.base = startTime
                    pinHistory.chat.audioDuration = tempDuration
                }
            }
        } else {
            // When the length is known, the base is set that many milliseconds back so the idle
            // timer shows the full clip length.
            elapsedRef.element = pinHistory.chat.audioDuration
            val currentTime = SystemClock.elapsedRealtime()
            val startTime = currentTime - elapsedRef.element
            holder.audioTimer.base = startTime
        }
        val playingAudio = pinHistory.isPlayingAudio
        // A null flag means neither play nor stop has been requested, so the timer keeps showing
        // the length.
        if (playingAudio != null) {
            if (playingAudio) {
                // Resetting the base to now makes the timer count up from zero while the audio
                // plays; a rebind while the clip plays counts on from the clip's position.
                holder.audioTimer.base = SystemClock.elapsedRealtime() - (owner.mediaPlayer?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                holder.audioTimer.start()
                holder.playAudioIcon.setImageResource(2131231500)
                // The player is created once and reused for every row of the adapter.
                if (owner.mediaPlayer == null) {
                    owner.mediaPlayer = MediaPlayer()
                }
                val mp = owner.mediaPlayer
                if (mp != null) {
                    try {
                        // Only this row is flagged playing, so a player already playing holds its
                        // clip: a rebind leaves it playing.
                        if (!mp.isPlaying) {
                        // A used MediaPlayer must be reset to idle before setDataSource accepts a
                        // new source.
                        mp.reset()
                        val audioUrl = ChatUtils.normalizeUrl(AppUtils.decrypt(pinHistory.chat.text))
                        mp.setDataSource(audioUrl)
                        // prepare() blocks while it loads the source, so it runs on the IO
                        // dispatcher.
                        withContext(Dispatchers.IO) { mp.prepare() }
                        // A stop tap while the source loaded has cleared the flag.
                        if (pinHistory.isPlayingAudio != true) return
                        mp.start()
                        }

                        // The listener is set even when the player was already playing, so after a
                        // rebind completion reaches the current holder.
                        mp.setOnCompletionListener(
                            AudioCompletionListener(mp, holder, pinHistory, owner, elapsedRef, 11)
                        )
                    } catch (e: IOException) {
                        // An IOException from setDataSource or prepare shows a toast and puts the
                        // row back to idle. With a stored 12000 ms, the base becomes now minus
                        // 12000 and the stopped timer reads 00:12.
                        Toast.makeText(owner.context, 2131951900, Toast.LENGTH_SHORT).show()
                        val firstValue = SystemClock.elapsedRealtime() - elapsedRef.element
                        holder.audioTimer.base = firstValue
                        holder.audioTimer.stop()
                        pinHistory.isPlayingAudio = false
                        holder.playAudioIcon.setImageResource(2131231501)
                    }
                }
            } else {
                ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), elapsedRef.element, holder.audioTimer)
                holder.playAudioIcon.setImageResource(2131231501)
                pinHistory.isPlayingAudio = false
            }
        }
    } else {
        // A missing file leaves the timer at zero.
        holder.audioTimer.base = SystemClock.elapsedRealtime()
    }
}
