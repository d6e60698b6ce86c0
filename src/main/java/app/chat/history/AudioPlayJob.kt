/*
 * Restores and drives voice-message playback for one bound chat history row. It checks on the IO
 * dispatcher that the clip exists; when a duration is stored, it writes that duration into the
 * shared baseRef and sets the row's chronometer from it. For an item flagged playing, it starts
 * the counter and, unless the adapter's shared MediaPlayer is already playing, loads the decrypted
 * clip URL and starts it. AudioCompletionListener receives the same holder, item, adapter and
 * baseRef for when the clip ends.
 */
package app.chat.history

import android.media.MediaPlayer
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import app.audio.ChatHelper
import com.py.hichat.R
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlin.jvm.internal.Ref
import app.util5.AppUtils
import app.util5.ChatUtils

/**
 * As a suspend function type, an instance can be passed directly as a coroutine block. baseRef is
 * a mutable box, so the duration written here is seen by every other holder of the same reference.
 */
class AudioPlayJob(val item: HistoryItem, val baseRef: Ref.LongRef, val holder: HistoryItemViewHolder, val page: ChatHistoryAdapter) :
    suspend (CoroutineScope) -> Unit {



    override suspend fun invoke(scope: CoroutineScope) {


                // check on the IO dispatcher whether the audio file exists
                val fileExist = withContext(Dispatchers.IO, PrivateSentPlaybackCheck(item, null) as suspend CoroutineScope.() -> Boolean)


            Log.e("fileExist",fileExist.toString())
                // A missing clip skips playback entirely; the chronometer base is only set to now,
                // so it reads 00:00.
                if (fileExist) {



                    // An unknown duration (zero or below) is loaded in a coroutine that is not
                    // awaited, so the code below still sees baseRef's earlier value.
                    if (item.chat.audioDuration <= 0) MainScope().launch { loadPrivateSentDuration(baseRef, item, holder) }
                    else {
                        baseRef.element = java.lang.Long.valueOf(item.chat.audioDuration)
                        // A chronometer shows elapsedRealtime minus base, so a base of now minus
                        // the duration makes it read the clip length: 5000 ms shows 00:05.
                        holder.meterTime.base = SystemClock.elapsedRealtime() - baseRef.element
                    }

                    item.isPlayingAudio?.let {
                        // continue playing if the item is marked as playing
                        if (it) {

                            // Playback starts from the beginning, so the counter starts from zero
                            // too; a rebind while the clip plays counts on from the clip's position.
                            holder.meterTime.base = SystemClock.elapsedRealtime() - (page.mediaPlayer?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                            holder.meterTime.start()
                            holder.playAudioIcon.setImageResource(R.drawable.ic_audio_pause)
                            // The player lives on the adapter and is created on first use, so all
                            // rows share one instance.
                            if (page.mediaPlayer == null) page.mediaPlayer = MediaPlayer()
                            page.mediaPlayer?.let {

                                try {
                                    // Only this row is flagged playing, so a player already playing
                                    // holds its clip: a rebind leaves it playing.
                                    if (!it.isPlaying) {
                                    // reset returns the player to its idle state, the only state
                                    // in which setDataSource is accepted after an earlier clip.
                                    it.reset()
                                    val url: String = ChatUtils.normalizeUrl(
                                        AppUtils.decrypt(item.chat.text)
                                    )
                                    it.setDataSource(
                                        url
                                    )
                                    // prepare blocks until the source is loaded, so it runs off
                                    // the main thread; withContext then resumes on the caller's
                                    // context for start.
                                    withContext(Dispatchers.IO) { it.prepare() }
                                    // A stop tap while the source loaded has cleared the flag.
                                    if (item.isPlayingAudio != true) return
                                    it.start()
                                    }
                                    // The listener is set on every pass, including when the player
                                    // was already playing, so the most recently bound holder is
                                    // the one updated when the clip finishes.
                                    it.setOnCompletionListener(
                                        AudioCompletionListener(
                                            it,
                                            holder,
                                            item,
                                            page,
                                            baseRef,
                                            3
                                        )
                                    )
                                } catch (ignored: IOException) {

                                    Toast.makeText(page.context, R.string.file_not_found, Toast.LENGTH_SHORT).show()

                                    // reset UI
                                    val elapsedTimeMillis =
                                        SystemClock.elapsedRealtime() - baseRef.element
                                    // Computed as in the known-duration case, so the stopped
                                    // counter shows the stored duration, e.g. 5000 ms as 00:05.
                                    holder.meterTime.base = elapsedTimeMillis
                                    holder.meterTime.stop()
                                    item.isPlayingAudio = false
                                    holder.playAudioIcon.setImageResource(R.drawable.ic_audio_play)


                                }
                            }

                        }
                        // otherwise reset the chronometer and show the play icon
                        else {
                            ChatHelper.resetChronometer(
                                SystemClock.elapsedRealtime(),
                                baseRef.element,
                                holder.meterTime
                            )
                            holder.playAudioIcon.setImageResource(R.drawable.ic_audio_play)
                            item.isPlayingAudio = false
                        }
                    }

                } else holder.meterTime.base = SystemClock.elapsedRealtime()

            }}
