/*
 * Drives one received-audio row's chronometer and play/pause icon from the item's `isPlayingAudio`
 * flag and plays the clip through the adapter's shared `player`. It checks on the IO dispatcher
 * whether the clip's path exists. If so, it sets the chronometer base from the cached duration, or
 * from a duration read in a separate coroutine. A true flag starts the meter and starts playback.
 * A false flag, a completion or an IOException puts the row back to its stopped state and clears
 * both the item flag and the adapter-wide `mIsPlaying`.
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

/**
 * `millSecond` is a shared reference, so the value written by the launched duration read is also
 * seen by the completion listener and the error path.
 */
suspend fun ChatMsgRecyclerViewAdapter.bindPlayAudio(item: HistoryItem, millSecond: Ref.LongRef, holder: ChatMsgRecyclerViewAdapter.ItemReceivedViewHolder) {
    val fileExist = withContext(Dispatchers.IO) { UtilTools.isFileExists(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))) }
    Log.e("fileExist", fileExist.toString())
    if (fileExist) {
        // A duration of zero or less counts as unknown. It is read in a separate coroutine so this
        // bind does not wait, and caching it on the item sends later binds down the else branch.
        if (item.chat.audioDuration <= 0) {
            MainScope().launch {
                millSecond.element = withContext(Dispatchers.IO) { UtilTools.getAudioDuration(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))) }
                item.chat.audioDuration = millSecond.element
                // If the row started playing while the duration was read, the meter is left alone
                // so its playback count is not overwritten.
                if (item.isPlayingAudio != true) holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
            }
        } else {
            millSecond.element = item.chat.audioDuration
            // A base set that many milliseconds in the past makes the stopped meter show the clip
            // length; for example, 5000 shows 00:05.
            holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
        }
        // A null flag means the row was never tapped, so the meter keeps showing the duration.
        if (item.isPlayingAudio != null) {
            if (item.isPlayingAudio!!) {
                // A base of now counts up from zero during playback; a rebind while the clip
                // plays counts on from the clip's position.
                holder.meterTime.base = SystemClock.elapsedRealtime() - (player?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                holder.meterTime.start()
                mIsPlaying = true
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_pause)
                // The player is created lazily and reused for every row.
                if (player == null) {
                    player = MediaPlayer()
                }
                //播放
                player?.apply {
                    try {
                        // Only this row is flagged playing, so a player already playing holds its
                        // clip: a rebind leaves it playing.
                        if (!isPlaying) {
                        reset()
                        setDataSource(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
                        // `prepare` blocks, so it runs on IO, and the coroutine suspends there.
                        withContext(Dispatchers.IO) { prepare() }
                        // A stop tap while the source loaded has cleared the flag.
                        if (item.isPlayingAudio != true) return
                        start()
                        }
                        //停止播放进度
                        setOnCompletionListener { mp ->
                            mp.reset()
                            holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                            holder.meterTime.stop()
                            holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                            item.isPlayingAudio = false
                            mIsPlaying = false
                        }
                    } catch (e: IOException) {
                        Toast.makeText(context, R.string.err_play_failed, Toast.LENGTH_SHORT).show()
                        holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                        holder.meterTime.stop()
                        item.isPlayingAudio = false
                        mIsPlaying = false
                        holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                    }
                }
            } else {
                holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                holder.meterTime.stop()
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                item.isPlayingAudio = false
                mIsPlaying = false
            }
        }
    } else {
        // With no file, a base of now makes the meter read zero.
        holder.meterTime.base = SystemClock.elapsedRealtime()
    }
}
