/*
 * Handles a tap on an audio row. After an IO-thread check that the clip file exists, it stops the
 * shared player, clears the playing flag on every other row, toggles the tapped row's flag and
 * asks the adapter to rebind the changed rows. Playback itself starts when the rebind runs
 * bindAndPlayAudio, which reads these flags. A missing file shows an error toast instead.
 */
package com.py.hichat.chat.adapters

import android.util.Log
import android.widget.Toast
import com.py.hichat.models.ModelPinHistory
import com.qy.hailiao.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun receivedPlayAudio(
    adapter: GroupPinMsgRecyclerViewAdapter,
    holder: GroupPinMsgRecyclerViewAdapter.ItemReceivedViewHolder
) {
    // 判断文件是否存在
    val tappedItem = adapter.mList.getOrNull(holder.bindingAdapterPosition)
    val fileExist = withContext(Dispatchers.IO) {
        receivedFileExist(adapter, holder)
    }

    Log.e("fileExist", fileExist.toString())
    if (fileExist) {
        // The item is taken before the suspend and found again by identity, because the list or
        // the holder's position can change while the check runs; if the item is gone, the tap is
        // dropped.
        val position = adapter.mList.indexOfFirst { it === tappedItem }
        if (tappedItem == null || position == -1) return
        // Stopping here means the rebind finds the player idle and loads the tapped clip from the
        // start; when the tapped row was the one playing, its flag flips to false and it stays
        // stopped.
        if (adapter.player != null && adapter.player!!.isPlaying) {
            adapter.player!!.stop()
            adapter.player!!.reset()
        }
        for (i in adapter.mList.indices) {
            if (i == position) continue
            if ((adapter.mList[i] as ModelPinHistory).isPlayingAudio() != null) {
                if ((adapter.mList[i] as ModelPinHistory).isPlayingAudio()!!) {
                    (adapter.mList[i] as ModelPinHistory).setPlayingAudio(false)
                    adapter.notifyItemChanged(i)
                }
            }
        }
        // A null flag counts as not playing, so the first tap starts playback and later taps
        // toggle it.
        if ((adapter.mList[position] as ModelPinHistory).isPlayingAudio() == null) {
            (adapter.mList[position] as ModelPinHistory).setPlayingAudio(true)
        } else {
            (adapter.mList[position] as ModelPinHistory).setPlayingAudio(
                !(adapter.mList[position] as ModelPinHistory).isPlayingAudio()!!
            )
        }
        if ((adapter.mList[position] as ModelPinHistory).isPlayingAudio() != null) {
            if ((adapter.mList[position] as ModelPinHistory).isPlayingAudio()!!) {
                // mPlayingIndex is updated only when playback starts, not when it stops.
                adapter.mPlayingIndex = position
            }
        }
        adapter.notifyItemChanged(position)
    } else {
        Toast.makeText(adapter.context, R.string.err_play_failed, Toast.LENGTH_SHORT).show()
    }
}
