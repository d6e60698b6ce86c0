/*
 * Handles a tap on a sent audio message. The item's url is decrypted and its local file checked on
 * the IO dispatcher, and a missing file shows a play-failed toast. Otherwise any playing player is
 * stopped, other items flagged as playing are cleared and redrawn, and the tapped item's flag is
 * toggled.
 */
package com.py.hichat.chat.adapters

import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playSentAudio(
    adapter: ChatMsgRecyclerViewAdapter,
    holder: ChatMsgRecyclerViewAdapter.ItemSentViewHolder
) {
    val position = holder.bindingAdapterPosition
    // A holder that is no longer bound to an adapter position is ignored.
    if (position == RecyclerView.NO_POSITION) return
    val url = adapter.mList[position].chat.text
    val fileExist = withContext(Dispatchers.IO) {
        val realPath = UtilTools.replaceHost(UtilAES.decrypt(url))
        UtilTools.isFileExists(realPath)
    }
    Log.e("fileExist", fileExist.toString())
    if (fileExist) {
        val player = adapter.player
        // Stopping and resetting here leaves the shared player idle before the flags change.
        if (player != null && player.isPlaying) {
            player.stop()
            player.reset()
        }
        // Stop every other item that is currently shown as playing
        for (i in 0 until adapter.mList.size) {
            if (i != holder.bindingAdapterPosition) {
                if (adapter.mList[i].isPlayingAudio != null) {
                    if (adapter.mList[i].isPlayingAudio!!) {
                        adapter.mList[i].isPlayingAudio = false
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
        // A null flag counts as not playing, so the first tap sets it to true and later taps flip
        // it, true to false and back.
        if (adapter.mList[holder.bindingAdapterPosition].isPlayingAudio == null) {
            adapter.mList[holder.bindingAdapterPosition].isPlayingAudio = true
        } else {
            adapter.mList[holder.bindingAdapterPosition].isPlayingAudio =
                !adapter.mList[holder.bindingAdapterPosition].isPlayingAudio!!
        }
        // mPlayingIndex is set only when playback turns on. Turning it off leaves the old index in
        // place.
        if (adapter.mList[holder.bindingAdapterPosition].isPlayingAudio == true) {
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
