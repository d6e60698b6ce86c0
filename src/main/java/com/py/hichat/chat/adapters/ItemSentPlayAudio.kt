/*
 * Handles a play or pause tap on a sent audio row. After checking off the main thread that the
 * clip exists, it stops the shared player, clears the playing flag on every other row, toggles
 * this row's flag and requests rebinds. itemSentBindAudio then starts or stops playback from those
 * flags.
 */
package com.py.hichat.chat.adapters

import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.py.hichat.chat.adapters.GroupPinMsgRecyclerViewAdapter.ItemSentViewHolder
import com.py.hichat.models.ModelPinHistory
import com.qy.hailiao.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GroupPinMsgRecyclerViewAdapter.itemSentPlayAudio(holder: ItemSentViewHolder) {
    val fileExist = withContext(Dispatchers.IO) {
        itemSentFileExist(holder)
    }
    Log.e("fileExist", fileExist.toString())
    if (fileExist) {
        // 刷新进度
        val millSecond = (mList[holder.bindingAdapterPosition] as ModelPinHistory).chat.audioDuration
        holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond

        // Stopping here means a tap on the row already playing ends playback, and its rebind then
        // resets the counter.
        if (player != null && player!!.isPlaying) {
            player!!.stop()
            player!!.reset()
        }

        for (i in mList.indices) {
            if (i == holder.bindingAdapterPosition) continue
            if ((mList[i] as ModelPinHistory).isPlayingAudio != null && (mList[i] as ModelPinHistory).isPlayingAudio == true) {
                (mList[i] as ModelPinHistory).isPlayingAudio = false
                notifyItemChanged(i)
            }
        }
        // Null counts as never played, so the first tap starts playback; after that each tap flips
        // the flag.
        if ((mList[holder.bindingAdapterPosition] as ModelPinHistory).isPlayingAudio == null) {
            (mList[holder.bindingAdapterPosition] as ModelPinHistory).isPlayingAudio = true
        } else {
            (mList[holder.bindingAdapterPosition] as ModelPinHistory).isPlayingAudio = !(mList[holder.bindingAdapterPosition] as ModelPinHistory).isPlayingAudio!!
        }
        if ((mList[holder.bindingAdapterPosition] as ModelPinHistory).isPlayingAudio != null && (mList[holder.bindingAdapterPosition] as ModelPinHistory).isPlayingAudio == true) {
            // mPlayingIndex is updated only when this tap starts playback.
            mPlayingIndex = holder.bindingAdapterPosition
        }
        notifyItemChanged(holder.bindingAdapterPosition)
    } else {
        Toast.makeText(context, R.string.err_play_failed, Toast.LENGTH_SHORT).show()
    }
}
