/*
 * Binds a pinned audio row's chronometer, play icon and the adapter's shared MediaPlayer to the
 * item's isPlayingAudio flag. It checks the decrypted file on the IO dispatcher, then sets the
 * chronometer from the stored duration or from one fetched in a separate coroutine. A true flag
 * counts up and starts the shared player, a false flag stops the row, and a null flag only shows
 * the duration. The millSecond holder carries the duration into the listeners.
 */
package com.py.hichat.chat.adapters

import android.media.MediaPlayer
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun PinMsgRecyclerViewAdapter.bindPinAudioState(
    item: ModelPinHistory,
    millSecond: Ref.LongRef,
    holder: PinMsgRecyclerViewAdapter.ItemReceivedViewHolder,
    adapter: PinMsgRecyclerViewAdapter
) {
    // Marks which item this holder is bound to, so late results for another item are dropped.
    holder.meterTime.tag = item
    // A missing file skips all playback handling and only resets the chronometer to zero.
    val fileExist = withContext(Dispatchers.IO) {
        UtilTools.isFileExists(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
    }
    Log.e("fileExist", fileExist.toString())

    if (fileExist) {
        if (item.chat.audioDuration <= 0L) {
            // The duration lookup runs in its own coroutine so binding does not wait for it. The
            // tag check afterwards skips a holder that has been rebound to another item, or a row
            // now playing whose running count must not be overwritten.
            MainScope().launch {
                millSecond.element = withContext(Dispatchers.IO) {
                    val audioUrl = UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))
                    UtilTools.getAudioDuration(audioUrl)
                }
                // Storing the duration on the item lets later binds take the else branch without
                // another lookup.
                item.chat.audioDuration = millSecond.element
                if (holder.meterTime.tag === item && item.isPlayingAudio != true) {
                    // A base of now minus the duration makes a stopped chronometer show the clip
                    // length, so 12000 ms reads 00:12.
                    holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                }
            }
        } else {
            millSecond.element = item.chat.audioDuration
            holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
        }

        item.isPlayingAudio?.let { playing ->
            if (playing) {
                // A base of now makes the chronometer count up from 00:00; a rebind while the
                // clip plays counts on from the clip's position.
                holder.meterTime.base = SystemClock.elapsedRealtime() - (adapter.player?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                holder.meterTime.start()
                adapter.mIsPlaying = true
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_pause)
                // One player is shared by all rows and is created on the first play.
                if (adapter.player == null) {
                    adapter.player = MediaPlayer()
                }
                adapter.player?.let { mediaPlayer ->
                    try {
                        // Only this row is flagged playing, so a player already playing holds its
                        // clip: a rebind leaves it playing.
                        if (!mediaPlayer.isPlaying) {
                        mediaPlayer.reset()
                        mediaPlayer.setDataSource(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
                        // prepare() blocks while the source loads, so it runs on the IO
                        // dispatcher.
                        withContext(Dispatchers.IO) { mediaPlayer.prepare() }
                        // A stop tap while the source loaded has cleared the flag.
                        if (item.isPlayingAudio != true) return
                        mediaPlayer.start()
                        }
                        // The listener is set again on every bind, so on completion it updates the
                        // holder bound most recently and shows the duration again.
                        mediaPlayer.setOnCompletionListener {
                            mediaPlayer.reset()
                            holder.meterTime.base =
                                SystemClock.elapsedRealtime() - millSecond.element
                            holder.meterTime.stop()
                            holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                            item.isPlayingAudio = false
                            adapter.mIsPlaying = false
                        }
                    } catch (e: IOException) {
                        Toast.makeText(adapter.context, R.string.err_play_failed, Toast.LENGTH_SHORT)
                            .show()
                        holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                        holder.meterTime.stop()
                        item.isPlayingAudio = false
                        adapter.mIsPlaying = false
                        holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                    }
                }
            } else {
                // This branch stops only the display and the adapter flag; the click handler has
                // already stopped the player.
                holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                holder.meterTime.stop()
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                item.isPlayingAudio = false
                adapter.mIsPlaying = false
            }
        }
    } else {
        holder.meterTime.base = SystemClock.elapsedRealtime()
    }
}
