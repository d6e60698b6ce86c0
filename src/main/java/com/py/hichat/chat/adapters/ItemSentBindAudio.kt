/*
 * Binds a sent audio row's playback state. It checks off the main thread that the clip exists,
 * then sets the chronometer from the cached duration or measures it. It then follows the item's
 * isPlayingAudio flag: true starts the adapter's shared player on this clip and starts the
 * counter, and false stops the counter and resets it to the duration. The completion listener and
 * the IOException path put the row back into the same idle state and clear mIsPlaying.
 */
package com.py.hichat.chat.adapters

import android.media.MediaPlayer
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.py.hichat.chat.adapters.GroupPinMsgRecyclerViewAdapter.ItemSentViewHolder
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

internal suspend fun GroupPinMsgRecyclerViewAdapter.itemSentBindAudio(
    item: ModelPinHistory,
    millSecond: Ref.LongRef,
    holder: ItemSentViewHolder,
) {
    val fileExist = withContext(Dispatchers.IO) {
        itemSentBindFileExist(item)
    }
    Log.e("fileExist", fileExist.toString())
    if (fileExist) {
        // A duration of zero or less means it has not been measured yet. Measuring runs in a
        // separate main-scope coroutine, so binding continues without waiting and the chronometer
        // base is set when measuring finishes.
        if (item.chat.audioDuration <= 0) {
            MainScope().launch {
                itemSentAudioDuration(millSecond, item, holder)
            }
        } else {
            millSecond.element = item.chat.audioDuration
            holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
        }
        // A null flag means the row was never tapped, so only the duration display above applies.
        if (item.isPlayingAudio != null) {
            if (item.isPlayingAudio!!) {
                // While playing, the chronometer counts up from zero; a rebind while the clip
                // plays counts on from the clip's position.
                holder.meterTime.base = SystemClock.elapsedRealtime() - (player?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                holder.meterTime.start()
                mIsPlaying = true
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_pause)
                // The player is created on first use and held by the adapter, so all rows share
                // it.
                if (player == null) {
                    player = MediaPlayer()
                }
                val player = this.player
                if (player != null) {
                    try {
                        // Only this row is flagged playing, so a player already playing holds its
                        // clip: a rebind leaves it playing.
                        if (!player.isPlaying) {
                        player?.reset()
                        player?.setDataSource(
                            UtilTools.replaceHost(
                                UtilAES.decrypt(item.chat.text)
                            )
                        )
                        // Prepare runs off the main thread; this coroutine waits until the source is ready.
                        withContext(Dispatchers.IO) {
                            player?.prepare()
                        }
                        // A stop tap while the source loaded has cleared the flag.
                        if (item.isPlayingAudio != true) return
                        player?.start()
                        }
                        // The listener is set again on each bind, so it refers to the holder and
                        // item from the latest bind of this clip.
                        player?.setOnCompletionListener {
                            player?.reset()
                            holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                            holder.meterTime.stop()
                            holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                            item.isPlayingAudio = false
                            mIsPlaying = false
                        }
                    } catch (e: IOException) {
                        Toast.makeText(context, R.string.err_play_failed, Toast.LENGTH_SHORT)
                            .show()
                        holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                        holder.meterTime.stop()
                        item.isPlayingAudio = false
                        mIsPlaying = false
                        holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                    }
                }
            } else {
                // A false flag, set by a second tap or by another row starting, puts this row back
                // to idle showing its full duration.
                holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                holder.meterTime.stop()
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                item.isPlayingAudio = false
                mIsPlaying = false
            }
        }
    } else {
        // With no clip found, the chronometer reads zero.
        holder.meterTime.base = SystemClock.elapsedRealtime()
    }
}
