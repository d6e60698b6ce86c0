package com.py.hichat.chat.adapters

import android.util.Log
import android.widget.Toast
import android.os.SystemClock
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PinMsgRecyclerViewAdapter.playSentAudio(holder: PinMsgRecyclerViewAdapter.ItemSentViewHolder) {
    // The path comes from decrypting the message text, so the decrypt and existence check run on
    // the IO dispatcher.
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
        // Setting the base back by audioDuration makes the chronometer show that length, e.g. 5000
        // shows 00:05.
        holder.meterTime.base = SystemClock.elapsedRealtime() - item.chat.audioDuration

        if (player?.isPlaying == true) {
            player?.stop()
            player?.reset()
        }

        // Clear every other row's playing flag so at most one row is marked playing.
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
        // A null flag counts as stopped, so the first tap marks this row playing.
        if (current.isPlayingAudio == null) {
            current.isPlayingAudio = true
        } else {
            current.isPlayingAudio = !current.isPlayingAudio!!
        }

        // mPlayingIndex changes only when playback turns on.
        if ((mList[holder.bindingAdapterPosition] as ModelPinHistory).isPlayingAudio == true) {
            mPlayingIndex = holder.bindingAdapterPosition
        }

        notifyItemChanged(holder.bindingAdapterPosition)
    } else {
        Toast.makeText(context, R.string.err_play_failed, Toast.LENGTH_SHORT).show()
    }
}
