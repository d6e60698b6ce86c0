/*
 * Restores an assistant audio row's chronometer and play or pause icon from its history item, and
 * starts the clip when the item is flagged playing. A check on the IO dispatcher first decides
 * whether any of this runs. The chronometer is then set from the stored duration, or a loader
 * fills it in later. All rows use one MediaPlayer kept on the adapter: it is created on first use
 * and reset before each new source. An IOException returns the row to its stopped state.
 */
package app.chat.history

import android.media.MediaPlayer
import app.audio.ChatHelper
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import app.util5.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.jvm.internal.Ref

    /**
     * Same flow as audioStateRefresh, but for AssistantSentViewHolder rows, using HistoryAdapter's
     * mediaPlayer and completion mode 1.
     */
    suspend fun audioPlayerBinder(item: HistoryItem, elapsed: Ref.LongRef, holder: AssistantSentViewHolder, state: HistoryAdapter) {
        // The Boolean from this check gates everything below; false skips duration, icon and
        // playback setup and only zeroes the chronometer.
        val fileExist = withContext(Dispatchers.IO, AssistantSentPlaybackCheck(item, null) as suspend CoroutineScope.() -> Boolean)
        Log.e("fileExist",fileExist.toString())
        if(fileExist) {
            // A non-positive duration means unknown; AssistantSentDurationLoader sets elapsed later.
            if (item.chat.audioDuration <= 0L) {
                MainScope().launch { AssistantSentDurationLoader(elapsed,item,holder).load() }
            } else {
                elapsed.element = item.chat.audioDuration
                // A Chronometer shows elapsedRealtime minus base, so moving base back by the
                // duration shows the clip length, e.g. 5000 ms reads 00:05.
                holder.meterTime.base = SystemClock.elapsedRealtime() - elapsed.element
            }

            // A null flag means no playback state was recorded, so only the duration display above
            // is applied.
            if (item.isPlayingAudio != null) {
                if (item.isPlayingAudio!!) {
                    // While playing, the chronometer counts from zero; a rebind while the clip
                    // plays counts on from the clip's position.
                    holder.meterTime.base= SystemClock.elapsedRealtime() - (state.mediaPlayer?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                    holder.meterTime.start()
                    holder.playAudioIcon.setImageResource(R.drawable.ic_pause)

                    if (state.mediaPlayer == null) {
                        // The player is stored on the adapter so later binds and other rows reuse
                        // the same instance.
                        state.mediaPlayer= MediaPlayer()
                    }

                    state.mediaPlayer?.apply {
                        try {
                            // Only this row is flagged playing, so a player already playing holds
                            // its clip: a rebind leaves it playing.
                            if (!isPlaying) {
                            this.reset()
                            this.setDataSource(ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text)))
                            // prepare() blocks until the source is ready, so it runs on the IO
                            // dispatcher and the rest continues on the caller's context.
                            withContext(Dispatchers.IO) { this@apply.prepare() }
                            // A stop tap while the source loaded has cleared the flag.
                            if (item.isPlayingAudio != true) return
                            start()
                            }
                            // The listener is set even when the player was already playing, so
                            // completion reaches the holder bound now, with mode 1.
                            this.setOnCompletionListener(AudioCompletionListener( this,
                                holder, item,state, elapsed, 1))
                        } catch (e: IOException) {
                            Toast.makeText(
                                state.context,
                                R.string.failed_to_play_audio,
                                Toast.LENGTH_SHORT
                            ).show()
                            // On failure the row shows the full duration again, and the flag is
                            // cleared so the next bind does not retry playback.
                            holder.meterTime.base = SystemClock.elapsedRealtime() - elapsed.element
                            holder.meterTime.stop()
                            item.isPlayingAudio=false
                            holder.playAudioIcon.setImageResource(R.drawable.ic_play_audio)
                        }
                    }
                } else {
                    ChatHelper.resetChronometer(SystemClock.elapsedRealtime(), elapsed.element, holder.meterTime)
                    holder.playAudioIcon.setImageResource(R.drawable.ic_play_audio)
                    item.isPlayingAudio=false
                }
            }
        } else {
            // With no playable clip the base is now, so the chronometer reads 00:00.
            holder.meterTime.base = SystemClock.elapsedRealtime()
        }
    }
