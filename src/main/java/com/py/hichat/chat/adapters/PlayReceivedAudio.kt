/*
 * Toggles the playing flag of a tapped received-audio row and marks every other row as not
 * playing. It looks up the item, checks on IO that its clip exists, then confirms the row still
 * holds the same item before changing any state. A playing shared player is stopped, the flags are
 * updated, and the changed rows are re-rendered; a missing file only shows a toast.
 */
package com.py.hichat.chat.adapters

import android.util.Log
import android.widget.Toast
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.response.HistoryItem
import com.qy.hailiao.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatMsgRecyclerViewAdapter.playReceivedAudio(holder: ChatMsgRecyclerViewAdapter.ItemReceivedViewHolder) {
    // The item is taken before the suspension so it can be compared by identity afterwards.
    val item = mList[holder.bindingAdapterPosition] as HistoryItem
    val fileExist = withContext(Dispatchers.IO) {
        UtilTools.isFileExists(
            UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))
        )
    }
    Log.e("fileExist", fileExist.toString())
    val position = holder.bindingAdapterPosition
    // The list or the holder's position may have changed during the IO wait; in that case the tap
    // is dropped with no feedback.
    if (position !in mList.indices || mList[position] !== item) return
    if (fileExist) {
        // Stopping and resetting leaves the player idle, so the next start loads the new clip.
        if (player != null)
            if (player!!.isPlaying) {
                player!!.stop()
                player!!.reset()
            }

        // Only one item may be marked as playing at a time
        for (i in mList.indices) {
            if (i != holder.bindingAdapterPosition) {
                if ((mList[i] as HistoryItem).isPlayingAudio != null) {
                    if ((mList[i] as HistoryItem).isPlayingAudio!!) {
                        (mList[i] as HistoryItem).isPlayingAudio = false
                        notifyItemChanged(i)
                    }
                }
            }
        }
        // Null counts as false, so the first tap starts playback: null becomes true, and after
        // that true and false alternate.
        if ((mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio == null) {
            (mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio = true
        } else {
            (mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio =
                !(mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio!!
        }
        if ((mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio != null) {
            if ((mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio!!) {
                // `mPlayingIndex` is set only when playback starts and keeps its old value on a
                // stop.
                mPlayingIndex = holder.bindingAdapterPosition
            }
        }
        // The tapped row is re-rendered so its icon and meter follow the new flag.
        notifyItemChanged(holder.bindingAdapterPosition)
    } else {
        Toast.makeText(context, R.string.err_play_failed, Toast.LENGTH_SHORT).show()
    }
}
