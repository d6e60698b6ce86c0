/*
 * Binds a voice-message row: it sets the row's chronometer to the clip's length and, when the item
 * is flagged as playing, drives the adapter's shared MediaPlayer. A positive
 * item.chat.audioDuration is used directly; otherwise the length is read from the source in a
 * separate main-scope coroutine and stored back on the item. Both the duration reader and the
 * player get their source from item.chat.text passed through UtilAES.decrypt and
 * UtilTools.replaceHost. Each branch that changes playback keeps three things in step:
 * item.isPlayingAudio, adapter.mIsPlaying and the play/pause icon.
 */
package com.py.hichat.chat.adapters

import android.media.MediaMetadataRetriever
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

suspend fun bindDataAudio(
    item: HistoryItem,
    millSecond: Ref.LongRef,
    holder: GroupChatMsgRecyclerViewAdapter.ItemSentViewHolder,
    adapter: GroupChatMsgRecyclerViewAdapter
) {
    // The check looks only at item.chat.text; when it is null or blank, the else branch at the end
    // shows 00:00.
    val fileExist = withContext(Dispatchers.IO) {
        !item.chat.text.isNullOrBlank()
    }
    Log.e("fileExist", "$fileExist")

    if (fileExist) {
        // 获取文件内容时长
        if (item.chat.audioDuration <= 0) {
            // The coroutine is not awaited, so binding goes on with millSecond unchanged and the
            // chronometer is corrected later, on the main thread, once metadata arrives.
            MainScope().launch {
                val ret = withContext(Dispatchers.IO) {
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    try {
                        mediaMetadataRetriever.setDataSource(
                            UtilTools.replaceHost(
                                UtilAES.decrypt(
                                    item.chat.text
                                )
                            )
                        )
                        val METADATA_KEY_DURATION =
                            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        // extractMetadata gives milliseconds as text or null; on null the duration
                        // stays at or below zero, so the next bind reads it again.
                        return@withContext METADATA_KEY_DURATION?.toLong()
                    } finally {
                        // In finally, so the retriever is released even when setDataSource or
                        // extractMetadata throws.
                        mediaMetadataRetriever.release()
                    }
                }
                if (ret != null) {
                    // Storing the duration on the item sends later binds of this row through the
                    // else branch without reading metadata again.
                    item.chat.audioDuration = ret
                    millSecond.element = ret
                    holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                }
            }
        } else {
            // Example: audioDuration 12000 gives base = now − 12000, so the stopped chronometer
            // reads 00:12.
            millSecond.element = item.chat.audioDuration
            holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
        }
        // isPlayingAudio is nullable; when it is null, neither branch runs and the chronometer
        // keeps the base set above.
        if (item.isPlayingAudio == true) {
            // During playback the chronometer counts up from 00:00; a rebind while the clip plays
            // counts on from the clip's position.
            holder.meterTime.base = SystemClock.elapsedRealtime() - (adapter.player?.takeIf { it.isPlaying }?.currentPosition ?: 0)
            holder.meterTime.start()
            adapter.mIsPlaying = true
            holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_pause)
            // One player is shared by all rows and is created only when first needed.
            if (adapter.player == null) adapter.player = MediaPlayer()
            adapter.player?.apply {
                try {
                    // Only this row is flagged playing, so a player already playing holds its clip:
                    // a rebind leaves it playing.
                    if (!isPlaying) {
                    reset()
                    setDataSource(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
                    // prepare() blocks until the clip is ready, so it runs off the main thread.
                    withContext(Dispatchers.IO) { prepare() }
                    // A stop tap while the source loaded has cleared the flag.
                    if (item.isPlayingAudio != true) return
                    start()
                    }
                    // Set on every bind and replacing any earlier listener; at the end of the clip
                    // it resets the player, shows the full duration again and clears both flags.
                    setOnCompletionListener {
                        reset()
                        holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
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
        } else if (item.isPlayingAudio == false) {
            // Shows the full duration, stopped, and clears the adapter-wide flag as well.
            holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
            holder.meterTime.stop()
            holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
            item.isPlayingAudio = false
            adapter.mIsPlaying = false
        }

    } else {
        // With no source, the base equals the current time, so the chronometer reads 00:00.
        holder.meterTime.base = SystemClock.elapsedRealtime()
    }
}
