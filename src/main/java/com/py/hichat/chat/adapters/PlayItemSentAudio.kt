/*
 * Checks on the IO dispatcher that a sent audio item's file exists, and shows a failure toast if
 * it does not. If the file exists, it stops and resets the adapter's player when it is playing and
 * clears the playing flag of every other item. It then flips this item's flag, stores the position
 * in mPlayingIndex when the flag turns on, and redraws the changed rows.
 */
package com.py.hichat.chat.adapters

import android.util.Log
import android.widget.Toast
import com.py.hichat.websocket.response.HistoryItem
import com.qy.hailiao.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Toggles playback of the sent audio item and stops any other item that is playing.
suspend fun playItemSentAudio(
    adapter: GroupChatMsgRecyclerViewAdapter,
    holder: GroupChatMsgRecyclerViewAdapter.ItemSentViewHolder
) {
    val exist: Boolean = withContext(Dispatchers.IO) {
        itemSentFileExists(adapter, holder)
    }
    Log.e("fileExist", "$exist")
    if (exist) {
        val player = adapter.player
        if (player != null) {
            if (player.isPlaying) {
                player.stop()
                player.reset()
            }
        }
        // Example: with three items, the holder at 1 and item 2 playing, only item 2 is set to
        // false and redrawn; items with a null flag are skipped.
        for (i in 0 until adapter.mList.size) {
            if (i != holder.bindingAdapterPosition) {
                if ((adapter.mList[i] as HistoryItem).isPlayingAudio != null) {
                    if ((adapter.mList[i] as HistoryItem).isPlayingAudio!!) {
                        (adapter.mList[i] as HistoryItem).isPlayingAudio = false
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
        // A null flag counts as off, so the first toggle sets it to true.
        if ((adapter.mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio == null) (adapter.mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio =
            true else (adapter.mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio =
            !(adapter.mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio!!
        if ((adapter.mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio!!) {
            adapter.mPlayingIndex = holder.bindingAdapterPosition
        }
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    } else {
        Toast.makeText(
            adapter.context,
            R.string.err_play_failed,
            Toast.LENGTH_SHORT
        ).show()
    }
}
