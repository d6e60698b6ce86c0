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

/**
 * Shows the audio state of a sent pinned message. The file check runs on the IO dispatcher, then
 * item.isPlayingAudio drives the chronometer, the play icon and the adapter's shared player.
 */
suspend fun PinMsgRecyclerViewAdapter.bindSentAudio(
    item: ModelPinHistory,
    millSecond: Ref.LongRef,
    holder: PinMsgRecyclerViewAdapter.ItemSentViewHolder,
) {
    val fileExist = withContext(Dispatchers.IO) { checkFileExist(item) }
    Log.e("fileExist", fileExist.toString())

    if (fileExist) {
        // 显示播放时长
        if (item.chat.audioDuration <= 0) {
            // The duration is not known yet, so it is loaded in a separate coroutine and this bind
            // does not wait for it.
            MainScope().launch {
                loadAudioDuration(millSecond, item, holder)
            }
        } else {
            millSecond.element = item.chat.audioDuration
            // A Chronometer shows now minus base, so a stopped one reads the full length. A
            // duration of 5000 ms shows 00:05.
            holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element // 设置起始时间
        }


        // 播放or暂停
        item.isPlayingAudio?.let { isPlaying ->
            if (isPlaying) {// 播放
                // The base is set to now so the timer counts up from 00:00 while playing; a
                // rebind while the clip plays counts on from the clip's position.
                holder.meterTime.base = SystemClock.elapsedRealtime() - (player?.takeIf { it.isPlaying }?.currentPosition ?: 0) // 设置起始时间
                holder.meterTime.start()
                mIsPlaying = true
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_pause)
                // start to play audio
                if (player == null) {
                    player = MediaPlayer()
                }
                player?.apply {
                    try {
                        // Only this row is flagged playing, so a player already playing holds its
                        // clip: a rebind leaves it playing.
                        if (!isPlaying) {
                        // The player is shared across rows, so it is reset to idle before a new
                        // source is set.
                        reset()
                        // The message text holds the encrypted audio location. It is decrypted,
                        // then its host is rewritten.
                        setDataSource(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))
                        // prepare() blocks until the clip is ready, so it runs off the main thread.
                        withContext(Dispatchers.IO) { prepare() }
                        // A stop tap while the source loaded has cleared the flag.
                        if (item.isPlayingAudio != true) return
                        start()
                        }
                        setOnCompletionListener {
                            onSentAudioCompleted(this, holder, item, this@bindSentAudio, millSecond)
                        }
                    } catch (e: IOException) {
                        Toast.makeText(context, R.string.err_play_failed, Toast.LENGTH_SHORT).show()
                        holder.meterTime.base =
                            SystemClock.elapsedRealtime() - millSecond.element // 设置起始时间
                        holder.meterTime.stop()
                        item.isPlayingAudio = false
                        mIsPlaying = false
                        holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                    }
                }
            } else {// 暂停
                holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element // 设置起始时间
                holder.meterTime.stop()
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                item.isPlayingAudio = false
                mIsPlaying = false
            }
        }
    } else {
        // No file, so the timer shows zero.
        holder.meterTime.base = SystemClock.elapsedRealtime() // 设置起始时间
    }
}

private fun onSentAudioCompleted(
    player: MediaPlayer,
    holder: PinMsgRecyclerViewAdapter.ItemSentViewHolder,
    history: ModelPinHistory,
    adapter: PinMsgRecyclerViewAdapter,
    millSecond: Ref.LongRef,
) {
    // This returns the shared player to idle so the next bind can set a new source on it.
    player.reset()
    holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element // 设置起始时间
    holder.meterTime.stop()
    holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
    history.isPlayingAudio = false
    adapter.mIsPlaying = false

}
