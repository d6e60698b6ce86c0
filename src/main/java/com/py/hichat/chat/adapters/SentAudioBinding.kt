/*
 * Binds a sent voice message's timer and play state, and can start playback on the adapter's
 * single shared MediaPlayer. It checks that the audio file exists and sets the chronometer from
 * the known duration. If the item is flagged as playing, it resumes the display or prepares and
 * starts the clip. The file-level playingAudioItem records which item owns the player. Most steps
 * after the first suspension touch views, so callers must run it on the main thread.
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

// The item whose clip was last started on the adapter's shared player.
private var playingAudioItem: HistoryItem? = null

suspend fun bindSentAudio(
    item: HistoryItem,
    millSecond: Ref.LongRef,
    holder: ChatMsgRecyclerViewAdapter.ItemSentViewHolder,
    adapter: ChatMsgRecyclerViewAdapter
) {
    // The file check runs on the IO dispatcher. Execution then resumes on the caller's dispatcher.
    val fileExist = withContext(Dispatchers.IO) {
        ChatMsgFileService.fileExist(item)
    }
    Log.e("fileExist", "$fileExist")
    if (fileExist) {
        // When the duration is unknown (zero or less), fetchAudioDuration measures it
        // asynchronously and fills in millSecond and the holder, so binding does not wait for it.
        if (item.chat.audioDuration  <=0){
            MainScope().launch {
                ChatMsgFileService.fetchAudioDuration(
                    millSecond,
                    item,
                    holder
                )
            }
        } else {
            millSecond.element = item.chat.audioDuration
            // A Chronometer shows elapsedRealtime minus base. Setting base to now minus 5000 ms
            // shows 00:05 while stopped.
            holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
        }
        // If isPlayingAudio is null, the row keeps its idle display.
        item.isPlayingAudio?.let {
            if (it) {
                holder.meterTime.base = SystemClock.elapsedRealtime()
                holder.meterTime.start()

                adapter.mIsPlaying = true
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_pause)

                if (adapter.player == null) {
                    adapter.player = MediaPlayer()
                }
                adapter.player?.let { mediaPlayer ->
                    try {
                        // Rebinding the item that is already playing only moves the chronometer to
                        // the player's position, instead of restarting the clip. The check
                        // compares by identity.
                        if (playingAudioItem === item && mediaPlayer.isPlaying) {
                            holder.meterTime.base = SystemClock.elapsedRealtime() - mediaPlayer.currentPosition
                        } else {
                        mediaPlayer.reset()
                        mediaPlayer.setDataSource(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
                        // prepare() blocks, so it runs off the main thread.
                        withContext(Dispatchers.IO) { mediaPlayer.prepare() }
                        // A stop tap while the source loaded has cleared the flag.
                        if (item.isPlayingAudio != true) return
                        mediaPlayer.start()
                        playingAudioItem = item
                        }

                        // On completion, the player is reset and the row goes back to idle. The
                        // timer shows the full duration again.
                        mediaPlayer.setOnCompletionListener {
                            mediaPlayer.reset()
                            holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                            holder.meterTime.stop()
                            holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                            item.isPlayingAudio = false
                            adapter.mIsPlaying = false
                        }
                    } catch (e: IOException) {
                        playingAudioItem = null
                        Toast.makeText(adapter.context, R.string.err_play_failed, Toast.LENGTH_SHORT).show()
                        holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                        holder.meterTime.stop()
                        item.isPlayingAudio = false
                        adapter.mIsPlaying = false
                        holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                    }
                }
            } else {
                holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                holder.meterTime.stop()
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                item.isPlayingAudio = false
                adapter.mIsPlaying = false
            }
        }
    } else {
        // With no local file, base is set to now, so the timer shows zero.
        holder.meterTime.base = SystemClock.elapsedRealtime()
    }
}
