/*
 * Toggles playback for the tapped pinned audio row by changing the isPlayingAudio flags that
 * bindPinAudioState reads. The shared player is stopped, and other playing rows are cleared and
 * refreshed. Then this row's flag flips and the row is rebound.
 */
package com.py.hichat.chat.adapters

import android.util.Log
import android.widget.Toast
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PinMsgRecyclerViewAdapter.handlePinAudioClick(holder: PinMsgRecyclerViewAdapter.ItemReceivedViewHolder) {
    val position = holder.bindingAdapterPosition
    // -1 means the holder is no longer bound, so there is nothing to toggle.
    if (position == -1) return
    val fileExist = withContext(Dispatchers.IO) {
        val url = (mList[position]).chat.text
        UtilTools.isFileExists(UtilTools.replaceHost(UtilAES.decrypt(url)))
    }
    Log.e("fileExist", fileExist.toString())
    if (fileExist) {
        // Stopping first means the rebind of a newly started row finds the player idle and loads
        // its clip.
        if (player != null && player!!.isPlaying) {
            player!!.stop()
            player!!.reset()
        }
        for (i in 0 until mList.size) {
            if (i != position && mList[i].isPlayingAudio != null && mList[i].isPlayingAudio!!) {
                mList[i].isPlayingAudio = false
                notifyItemChanged(i)
            }
        }
        // A null flag counts as not playing, so the first tap sets it to true.
        if ((mList[position]).isPlayingAudio == null) {
            (mList[position]).isPlayingAudio = true
        } else {
            (mList[position]).isPlayingAudio =
                !((mList[position])).isPlayingAudio!!
        }
        if ((mList[position]).isPlayingAudio != null && (mList[position]).isPlayingAudio!!) {
            mPlayingIndex = position
        }
        notifyItemChanged(position)
    } else {
        Toast.makeText(context, R.string.err_play_failed, Toast.LENGTH_SHORT).show()
    }
}
