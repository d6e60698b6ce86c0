/*
 * Toggles playback for the tapped received voice row: checks off the main thread that the
 * decrypted path exists, stops any playing clip, clears the flag on other rows, flips this row's
 * flag and notifies the adapter. The rebind then runs bindAudio, which starts or stops the player
 * from that flag.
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

suspend fun GroupChatMsgRecyclerViewAdapter.ItemReceivedViewHolder.playAudio(adapter: GroupChatMsgRecyclerViewAdapter) {
    val fileExist =
        withContext(Dispatchers.IO) {
            UtilTools.isFileExists(
                UtilTools.replaceHost(UtilAES.decrypt((adapter.mList[bindingAdapterPosition] as HistoryItem).chat.text)),
            )
        }
    Log.e("fileExist", fileExist.toString())
    // 文件存在
    if (fileExist) {
        // 停止当前播放的语音
        adapter.player?.takeIf { it.isPlaying }?.apply {
            // Stopping makes isPlaying false, so bindAudio's rebind reloads the source instead of
            // keeping the old clip.
            stop()
            reset()
        }

        // 设置数据集中的语音条目为未播放状态
        for (i in 0 until adapter.mList.size) {
            if (i != bindingAdapterPosition) {
                (adapter.mList[i] as HistoryItem).isPlayingAudio?.takeIf { it }?.also {
                    (adapter.mList[i] as HistoryItem).isPlayingAudio = false
                    // The rebind sends that row through bindAudio's false branch, which stops its
                    // timer and restores the play icon.
                    adapter.notifyItemChanged(i)
                }
            }
        }

        // 更新当前语音条目的播放状态
        when ((adapter.mList[bindingAdapterPosition] as HistoryItem).isPlayingAudio) {
            // A null flag counts as not playing, so the first tap starts playback.
            null -> (adapter.mList[bindingAdapterPosition] as HistoryItem).isPlayingAudio = true
            else -> (adapter.mList[bindingAdapterPosition] as HistoryItem).isPlayingAudio = !(adapter.mList[bindingAdapterPosition] as HistoryItem).isPlayingAudio!!
        }

        // 正在播放时记录当前语音的位置
        when ((adapter.mList[bindingAdapterPosition] as HistoryItem).isPlayingAudio) {
            true -> adapter.mPlayingIndex = bindingAdapterPosition
            else -> {}
        }

        // 刷新当前语音条目
        adapter.notifyItemChanged(bindingAdapterPosition)
    } else {
        // A missing file changes no flags.
        Toast.makeText(adapter.context, R.string.err_play_failed, Toast.LENGTH_SHORT).show()
    }
}
