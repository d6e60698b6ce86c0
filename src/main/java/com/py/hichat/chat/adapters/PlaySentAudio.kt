/*
 * Handles a tap on an audio row in two adapters by flipping the tapped row's isPlayingAudio flag
 * and requesting redraws; it does not start playback itself. If the clip's file exists, it stops
 * the adapter's shared player if that is playing and clears the flag on every other row, so at
 * most one row stays flagged. It then flips the tapped row's flag and records the row's position
 * in mPlayingIndex when the flag becomes true. A missing file only shows the play-failed toast.
 * The two versions differ in their list item type, and the pin version also resets the row's
 * chronometer to the stored duration.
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
import android.os.SystemClock
import com.py.hichat.models.ModelPinHistory

suspend fun GroupStreamChatMsgRecyclerViewAdapter.playSentAudio(holder: GroupStreamChatMsgRecyclerViewAdapter.ItemSentViewHolder) {
    val fileExist = withContext(Dispatchers.IO) {
        UtilTools.isFileExists(
            UtilTools.replaceHost(
                UtilAES.decrypt(
                    (mList[holder.bindingAdapterPosition] as HistoryItem).chat.text
                )
            )
        )
    }
    Log.e("fileExist", fileExist.toString())
    if (fileExist) {
        // Stopping first means a tap on the playing row silences it as its flag turns false. A tap
        // on another row cuts the old clip before the new row is flagged.
        if (player != null && player!!.isPlaying) {
            player!!.stop()
            player!!.reset()
        }
        // Each other row still flagged as playing is cleared and redrawn, so it shows the stopped
        // state.
        for (i in 0 until mList.size) {
            if (i != holder.bindingAdapterPosition) {
                if ((mList[i] as HistoryItem).isPlayingAudio != null && (mList[i] as HistoryItem).isPlayingAudio!!) {
                    (mList[i] as HistoryItem).isPlayingAudio = false
                    notifyItemChanged(i)
                }
            }
        }
        // Null counts as stopped, so the first tap goes from null to true and later taps alternate
        // between false and true.
        if ((mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio == null) {
            (mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio = true
        } else {
            (mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio =
                !(mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio!!
        }
        // mPlayingIndex changes only when a tap starts playback; a stop leaves the old index in
        // place.
        if ((mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio != null && (mList[holder.bindingAdapterPosition] as HistoryItem).isPlayingAudio!!) {
            mPlayingIndex = holder.bindingAdapterPosition
        }
        // notifyItemChanged makes RecyclerView rebind the row, so it is redrawn from its new flag.
        notifyItemChanged(holder.bindingAdapterPosition)
    } else {
        Toast.makeText(context, R.string.err_play_failed, Toast.LENGTH_SHORT).show()
    }
}

internal suspend fun PinMsgRecyclerViewAdapter.playSentAudio(holder: PinMsgRecyclerViewAdapter.ItemSentViewHolder) {
    val fileExist = withContext(Dispatchers.IO) {
        UtilTools.isFileExists(
            UtilTools.replaceHost(
                UtilAES.decrypt((mList[holder.bindingAdapterPosition] as ModelPinHistory).chat.text)
            )
        )
    }
    Log.e("fileExist", fileExist.toString())

    if (fileExist) {
        val item = mList[holder.bindingAdapterPosition] as ModelPinHistory
        // The chronometer is set to the stored length before toggling; for example, 3000 ms reads
        // 00:03 and a stored 0 reads 00:00.
        holder.meterTime.base = SystemClock.elapsedRealtime() - item.chat.audioDuration

        if (player?.isPlaying == true) {
            player?.stop()
            player?.reset()
        }

        for (i in mList.indices) {
            if (i != holder.bindingAdapterPosition) {
                if ((mList[i] as ModelPinHistory).isPlayingAudio != null) {
                    if ((mList[i] as ModelPinHistory).isPlayingAudio!!) {
                        (mList[i] as ModelPinHistory).isPlayingAudio = false
                        notifyItemChanged(i)
                    }
                }
            }
        }

        val current = mList[holder.bindingAdapterPosition] as ModelPinHistory
        if (current.isPlayingAudio == null) {
            current.isPlayingAudio = true
        } else {
            current.isPlayingAudio = !current.isPlayingAudio!!
        }

        // The same rule as the group adapter applies: mPlayingIndex changes only when this tap
        // turns playback on.
        if ((mList[holder.bindingAdapterPosition] as ModelPinHistory).isPlayingAudio == true) {
            mPlayingIndex = holder.bindingAdapterPosition
        }

        notifyItemChanged(holder.bindingAdapterPosition)
    } else {
        Toast.makeText(context, R.string.err_play_failed, Toast.LENGTH_SHORT).show()
    }
}
