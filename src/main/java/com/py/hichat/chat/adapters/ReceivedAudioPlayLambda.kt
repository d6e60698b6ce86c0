/*
 * Toggles playback for a tapped received voice message. It checks off the main thread whether the
 * decrypted, host-replaced file path exists, then finds the row again and stops any clip the
 * shared player is playing. It also clears the playing flag on every other row and flips this
 * row's flag. The rebind that follows lets the bind step start or stop the player and chronometer.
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

class ReceivedAudioPlayLambda(
    private val adapter: GroupStreamChatMsgRecyclerViewAdapter,
    private val holder: GroupStreamChatMsgRecyclerViewAdapter.ItemReceivedViewHolder,
) {
    suspend fun invoke() {
        val item = adapter.mList[holder.bindingAdapterPosition] as HistoryItem
        val readyToPlay = withContext(Dispatchers.IO) {
            val path =
                UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))
            UtilTools.isFileExists(path)
        }
        Log.e("fileExist", readyToPlay.toString())
        // The list may have changed while the check ran, so the row is located again by identity.
        val position = adapter.mList.indexOfFirst { it === item }
        if (position == -1) return
        if (readyToPlay) {
            //停止其他的播放
            if (adapter.player != null && adapter.player!!.isPlaying) {
                adapter.player!!.stop()
                adapter.player!!.reset()
            }
            // Other rows marked playing are cleared and rebound, so their icon and chronometer
            // show stopped.
            for (j in 0 until adapter.mList.size) {
                if (j != position) {
                    if ((adapter.mList[j] as HistoryItem).isPlayingAudio != null) {
                        if ((adapter.mList[j] as HistoryItem).isPlayingAudio!!) {
                            (adapter.mList[j] as HistoryItem).isPlayingAudio = false
                            adapter.notifyItemChanged(j)
                        }
                    }
                }
            }
            // Null counts as never played, so the first tap starts playback; later taps flip it.
            if ((adapter.mList[position] as HistoryItem).isPlayingAudio == null) {
                (adapter.mList[position] as HistoryItem).isPlayingAudio =
                    true
            } else {
                (adapter.mList[position] as HistoryItem).isPlayingAudio =
                    !(adapter.mList[position] as HistoryItem).isPlayingAudio!!
            }
            if ((adapter.mList[position] as HistoryItem).isPlayingAudio == true) {
                adapter.mPlayingIndex = position
            }
            // Binding acts on the flag: true starts playback, false stops the chronometer.
            adapter.notifyItemChanged(position)
        } else {
            Toast.makeText(adapter.context, R.string.err_play_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
