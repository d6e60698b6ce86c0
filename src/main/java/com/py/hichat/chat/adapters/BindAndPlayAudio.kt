/*
 * Binds the audio row of a pinned message. On an IO thread it checks that the clip file named by
 * the decrypted chat text exists, then sets the row's chronometer to show the clip length and acts
 * on the item's playing flag. When the flag is true it starts the adapter's shared player, or
 * leaves a player that is already playing running, and the timer counts up. When the flag is false
 * it stops the timer and shows the play icon. The millSecond holder carries the length to the
 * completion and error handlers.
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

suspend fun bindAndPlayAudio(
    item: ModelPinHistory,
    millSecond: Ref.LongRef,
    holder: GroupPinMsgRecyclerViewAdapter.ItemReceivedViewHolder,
    adapter: GroupPinMsgRecyclerViewAdapter
) {
    // 判断文件是否存在
    val fileExist = withContext(Dispatchers.IO) {
        bindFileExist(item)
    }

    Log.e("fileExist", fileExist.toString())
    if (fileExist) {
        // A stored duration of zero or less means none is cached, so it is looked up in its own
        // coroutine and this binding goes on without waiting for it.
        if (item.chat.getAudioDuration() <= 0L) {
            MainScope().launch {
                bindAudioDuration(
                    millSecond,
                    item,
                    holder
                )
            }
        } else {
            millSecond.element = item.chat.getAudioDuration()
            // Setting the base that many milliseconds in the past makes the stopped chronometer
            // show the length, so 65000 shows 01:05.
            holder.meterTime.setBase(SystemClock.elapsedRealtime() - millSecond.element)
        }

        // A null flag means the row was never tapped, so the timer keeps showing the length and
        // nothing else changes.
        if (item.isPlayingAudio() != null) {
            if (item.isPlayingAudio()!!) {
                // While playing, the timer restarts from zero and counts up; a rebind while the
                // clip plays counts on from the clip's position.
                holder.meterTime.setBase(SystemClock.elapsedRealtime() - (adapter.player?.takeIf { it.isPlaying }?.currentPosition ?: 0))
                holder.meterTime.start()
                adapter.mIsPlaying = true
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_pause)
                // One player is kept on the adapter for all rows and is created on the first play.
                if (adapter.player == null) adapter.player = MediaPlayer()
                val player = adapter.player
                if (player != null) {
                    try {
                        // Only this row is flagged playing, so a player already playing holds its
                        // clip: a rebind leaves it playing.
                        if (!player.isPlaying) {
                        player.reset()
                        player.setDataSource(
                            UtilTools.replaceHost(
                                UtilAES.decrypt(
                                    item.chat.getText()
                                )
                            )
                        )
                        // prepare blocks until the source is ready, so it runs off the main thread;
                        // an IOException from here or from setDataSource goes to the catch.
                        withContext(Dispatchers.IO) { player.prepare() }
                        // A stop tap while the source loaded has cleared the flag.
                        if (item.isPlayingAudio() != true) return
                        player.start()
                        }
                        // On completion the player is reset for reuse, and the row returns to its
                        // stopped state with the full length shown again.
                        player.setOnCompletionListener {
                            player.reset()
                            holder.meterTime.setBase(SystemClock.elapsedRealtime() - millSecond.element)
                            holder.meterTime.stop()
                            holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                            item.setPlayingAudio(false)
                            adapter.mIsPlaying = false
                        }
                    } catch (e: IOException) {
                        Toast.makeText(
                            adapter.context,
                            R.string.err_play_failed,
                            Toast.LENGTH_SHORT
                        ).show()
                        holder.meterTime.setBase(SystemClock.elapsedRealtime() - millSecond.element)
                        holder.meterTime.stop()
                        item.setPlayingAudio(false)
                        adapter.mIsPlaying = false
                        holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                    }
                }
            } else {
                // When the flag is false, the timer is stopped at the clip length and the
                // adapter's playing flag is cleared.
                holder.meterTime.setBase(SystemClock.elapsedRealtime() - millSecond.element)
                holder.meterTime.stop()
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                item.setPlayingAudio(false)
                adapter.mIsPlaying = false
            }
        }
    } else {
        // When there is no file, the base is set to now, so the timer shows zero.
        holder.meterTime.setBase(SystemClock.elapsedRealtime())
    }
}
