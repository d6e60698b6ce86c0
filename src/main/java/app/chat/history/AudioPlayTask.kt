/*
 * Refreshes one group chat audio row each time it is bound. It runs a playback check off the main
 * thread, sets the row's chronometer from the clip length, and then starts, keeps or stops
 * playback according to the item's isPlayingAudio flag. The adapter owns one MediaPlayer that
 * every row reuses. durationRef is shared by this task, the duration lookup and the completion
 * listener, so all of them see the latest length. Views are touched between suspension points, so
 * this runs in a main-thread coroutine.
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

/**
 * Built once per bind. durationRef is a mutable holder, so the launched lookup and the completion
 * listener update the same length.
 */
internal class AudioPlayTask(
    private val item: HistoryItem,
    private val durationRef: Ref.LongRef,
    private val holder: GroupChatViewHolder,
    private val audioPlayer: GroupChatAdapter
) {
    suspend operator fun invoke() {
        // The check runs on the IO dispatcher. A false result skips playback and zeroes the timer
        // at the end.
        val fileExist = withContext(Dispatchers.IO, StreamReceivedPlaybackCheck(item, null) as suspend CoroutineScope.() -> Boolean)

        Log.e("fileExist", fileExist.toString())

        if (fileExist) {
            if (item.chat.audioDuration <= 0) {
                // Duration unknown yet: read it from the media file and show it
                MainScope().launch {
                    // The coroutine is launched and not awaited, so the playback steps below run
                    // at once while durationRef still holds its earlier value.
                    val filePath = ChatHelper.getDisplayText(item)
                    durationRef.element = MediaHelperHolder.helper.getVideoDuration(filePath)
                    // Storing the length on the item makes later binds take the else branch and
                    // skip this lookup.
                    item.chat.audioDuration = durationRef.element
                    // A playing clip counts from zero, so the measured length leaves the timer alone.
                    if (item.isPlayingAudio == true) return@launch
                    // A Chronometer shows elapsedRealtime minus base, so a base of now minus 4200
                    // ms reads 00:04 while the timer is stopped.
                    holder.meterTime.base = SystemClock.elapsedRealtime() - durationRef.element
                }
            } else {
                durationRef.element = item.chat.audioDuration
                holder.meterTime.base = SystemClock.elapsedRealtime() - durationRef.element
            }

            // A null flag means the row was never toggled, so the timer and icon keep the values
            // set above.
            if (item.isPlayingAudio != null) {
                if (item.isPlayingAudio==true) {
                    // Playback counts up from 00:00; a rebind while the clip plays counts on from
                    // the clip's position.
                    holder.meterTime.base = SystemClock.elapsedRealtime() - (audioPlayer.player?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                    // With the player at 3200 ms, the base is now minus 3200, so the timer ticks
                    // on from 00:03.
                    holder.meterTime.start()

                    holder.playAudioIcon.setImageResource(R.drawable.ic_pause_circle_outline)

                    // The player is created on first use and kept on the adapter for every row.
                    if (audioPlayer.player == null) {
                        audioPlayer.player = MediaPlayer()
                    }
                    audioPlayer.player?.let { mp ->
                        try {
                            // Only this row is flagged playing, so a player already playing holds
                            // its clip: a rebind leaves it playing.
                            if (!mp.isPlaying) {
                            // reset returns the player to the idle state, which setDataSource
                            // requires even after an earlier clip.
                            mp.reset()
                            // The decrypted and normalized message text is the source to play.
                            mp.setDataSource(
                                ChatUtils.normalizeUrl(
                                    AppUtils.decrypt(
                                        item.chat.text
                                    )
                                )
                            )
                            // prepare blocks until the source is ready, so it runs on the IO
                            // dispatcher. The coroutine then resumes on its caller's context.
                            withContext(Dispatchers.IO) { mp.prepare() }
                            // A stop tap while the source loaded has cleared the flag.
                            if (item.isPlayingAudio != true) return
                            mp.start()
                            }

                            // The listener is replaced on each pass, so completion goes to the
                            // holder and durationRef of the row bound last.
                            mp.setOnCompletionListener(
                                AudioCompletionListener(
                                    mp,
                                    holder,
                                    item,
                                    audioPlayer,
                                    durationRef,
                                    8
                                )
                            )
                        } catch (_: IOException) {
                            // Only an IOException from loading lands here. It puts the row back in
                            // its stopped state.
                            Toast.makeText(
                                audioPlayer.context,
                                R.string.something_wrong_try_again,
                                Toast.LENGTH_SHORT
                            ).show()

                            // A base of now minus the duration makes the stopped timer show the
                            // full length, for example 00:07 for 7000 ms.
                            val elapsedMillis = SystemClock.elapsedRealtime() - durationRef.element
                            holder.meterTime.base = elapsedMillis
                            holder.meterTime.stop()

                            item.isPlayingAudio = false

                            holder.playAudioIcon.setImageResource(R.drawable.ic_play_circle_outline)
                        }
                    }
                } else {
                    // When the flag is false, the timer goes to resetChronometer with the current
                    // time and the known duration.
                    ChatHelper.resetChronometer(
                        SystemClock.elapsedRealtime(),
                        durationRef.element,
                        holder.meterTime
                    )
                    holder.playAudioIcon.setImageResource(R.drawable.ic_play_circle_outline)
                    item.isPlayingAudio = false
                }
            }
        } else {
            // Without a usable file the base is now, so the stopped timer reads 00:00.
            holder.meterTime.base = SystemClock.elapsedRealtime()
        }
    }
}
