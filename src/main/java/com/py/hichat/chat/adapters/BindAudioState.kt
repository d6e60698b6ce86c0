/*
 * Drives the audio row of a sent message from the item's isPlayingAudio flag. It checks that the
 * clip's file exists, sets the row's chronometer to the clip's length and, when the flag is true,
 * plays the clip through the adapter's one shared MediaPlayer. playSentAudio only flips the flag
 * and asks for a redraw, and the player is started here. The completion listener, the IOException
 * branch and the flag-false branch each restore the same idle state: the chronometer stopped at
 * the full length, the play icon, and both flags false.
 */
package com.py.hichat.chat.adapters

import android.media.MediaPlayer
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.response.HistoryItem
import com.qy.hailiao.R
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun GroupStreamChatMsgRecyclerViewAdapter.bindAudioState(
    item: HistoryItem,
    millSecond: Ref.LongRef,
    holder: GroupStreamChatMsgRecyclerViewAdapter.ItemSentViewHolder,
    adapter: GroupStreamChatMsgRecyclerViewAdapter
) {
    // durationRef is the caller's Ref object, not a copy, so setting element here also updates the
    // caller's millSecond.
    var durationRef = millSecond
    // The existence check on the path built from the chat text runs on Dispatchers.IO, so the file
    // access stays off the calling thread.
    val fileExist = withContext(Dispatchers.IO) {
        UtilTools.isFileExists(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
    }
    Log.e("fileExist", fileExist.toString())
    if (fileExist) {
        // A duration of zero or less means none is stored. loadAudioDuration is launched in its
        // own coroutine and is not awaited, so the code below runs with whatever durationRef
        // already holds.
        if (item.chat.audioDuration <= 0) {
            MainScope().launch {
                loadAudioDuration(durationRef, item, holder)
            }
        } else {
            durationRef.element = item.chat.audioDuration
            // Setting base to now minus the length makes the chronometer read that length; for
            // example, 65000 ms shows 01:05.
            holder.meterTime.base = SystemClock.elapsedRealtime() - durationRef.element
        }
        // A null flag means the row was never tapped, so the player and the icon are left alone.
        if (item.isPlayingAudio != null) {
            if (item.isPlayingAudio!!) {
                // While playing, the chronometer counts up from zero; a rebind while the clip
                // plays counts on from the clip's position.
                holder.meterTime.base = SystemClock.elapsedRealtime() - (adapter.player?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                holder.meterTime.start()
                adapter.mIsPlaying = true
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_pause)
                // The player is created lazily and kept on the adapter, so every row shares it.
                if (adapter.player == null) {
                    adapter.player = MediaPlayer()
                }
                adapter.player?.apply {
                    try {
                        // Only this row is flagged playing, so a player already playing holds its
                        // clip: a rebind leaves it playing.
                        if (!isPlaying) {
                        reset()
                        setDataSource(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
                        // prepare() blocks until the clip is ready, so it runs off the main thread.
                        withContext(Dispatchers.IO) { prepare() }
                        // A stop tap while the source loaded has cleared the flag.
                        if (item.isPlayingAudio != true) return
                        start()
                        }
                        // The listener is set again on each bind while playing, so completion
                        // restores the most recently bound holder and its duration.
                        setOnCompletionListener {
                            reset()
                            holder.meterTime.base =
                                SystemClock.elapsedRealtime() - durationRef.element
                            holder.meterTime.stop()
                            holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                            item.isPlayingAudio = false
                            adapter.mIsPlaying = false
                        }
                    } catch (e: IOException) {
                        Toast.makeText(
                            adapter.context,
                            R.string.err_play_failed,
                            Toast.LENGTH_SHORT
                        ).show()
                        holder.meterTime.base =
                            SystemClock.elapsedRealtime() - durationRef.element
                        holder.meterTime.stop()
                        item.isPlayingAudio = false
                        adapter.mIsPlaying = false
                        holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                    }
                }
            } else {
                // When the flag is false, the row shows the full length, stopped, with the play
                // icon.
                holder.meterTime.base = SystemClock.elapsedRealtime() - durationRef.element
                holder.meterTime.stop()
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                item.isPlayingAudio = false
                adapter.mIsPlaying = false
            }
        }
    } else {
        // When no file is found, the chronometer is reset so it reads 00:00.
        holder.meterTime.base = SystemClock.elapsedRealtime()
    }
}
