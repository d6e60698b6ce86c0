package com.py.hichat.chat.adapters

import android.media.MediaPlayer
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.response.HistoryItem
import com.qy.hailiao.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * 绑定语音数据
 * @param item HistoryItem 聊天记录条目
 * @param millSecond  毫秒数
 */
suspend fun GroupChatMsgRecyclerViewAdapter.ItemReceivedViewHolder.bindAudio(
    item: HistoryItem,
    millSecond: Ref.LongRef,
    holder: GroupChatMsgRecyclerViewAdapter.ItemReceivedViewHolder,
    adapter: GroupChatMsgRecyclerViewAdapter,
) {
    val fileExist =
        withContext(Dispatchers.IO) {
            UtilTools.isFileExists(
                UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)),
            )
        }
    Log.e("fileExist", fileExist.toString())
    // 文件存在
    if (fileExist) {
        // 时长未知时在主线程作用域中获取
        if (item.chat.audioDuration <= 0) {
            // The launched block runs after this function moves on, so the code below may still
            // read the old millSecond. The shared Ref lets later listeners see the fetched value.
            MainScope().launch {
                // 文件路径
                val filePath = UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))
                // 获取时长
                millSecond.element = UtilTools.getAudioDuration(filePath).toLong()
                // 设置音频数据时长
                item.chat.audioDuration = millSecond.element
                // A playing clip counts from zero, so the measured length leaves the timer alone.
                if (item.isPlayingAudio == true) return@launch
                // 设置语音条时间
                holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
            }
        } else {
            // Setting base to now minus the duration makes the chronometer show the full length,
            // e.g. 5000 ms shows 00:05.
            millSecond.element = item.chat.audioDuration
            // 设置语音条时间
            holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
        }

        // 语音播放状态
        when (item.isPlayingAudio) {
            // 已播放
            true -> {
                // 显示计时器，从0开始
                holder.meterTime.base = SystemClock.elapsedRealtime() - (adapter.player?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                // A base of now makes the chronometer count up from 00:00 while playing; a rebind
                // while the clip plays counts on from the clip's position.
                holder.meterTime.start()

                // 设置播放状态为playing
                adapter.mIsPlaying = true

                // 设置播放按钮图标为 暂停
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_pause)

                // 初始化音频播放器
                if (adapter.player == null) {
                    // One player is shared by all items of the adapter and is created only on
                    // first playback.
                    adapter.player = MediaPlayer()
                }

                // 安全调用
                adapter.player?.let { mp ->
                    try {
                        // Only this row is flagged playing, so a player already playing holds its
                        // clip: a rebind leaves it playing.
                        if (!mp.isPlaying) {
                        // 重置音频播放器
                        mp.reset()

                        // 设置音频数据源
                        mp.setDataSource(UtilTools.replaceHost(UtilAES.decrypt(item.chat.text)))

                        // prepare() blocks until the clip is ready, so it runs off the main thread.
                        withContext(Dispatchers.IO) { mp.prepare() }
                        // A stop tap while the source loaded has cleared the flag.
                        if (item.isPlayingAudio != true) return

                        // 开始播放
                        mp.start()
                        }

                        // 播放完毕事件
                        mp.setOnCompletionListener {
                            // 重置播放器
                            mp.reset()

                            // 暂停计时器
                            holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                            // Shows the full duration again and clears the flags. The list is not
                            // notified, so only this holder's views change.
                            holder.meterTime.stop()

                            // 设置播放按钮图标为 播放
                            holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)

                            // 设置播放状态为not playing
                            item.isPlayingAudio = false
                            adapter.mIsPlaying = false
                        }
                    } catch (e: IOException) {
                        // 显示 语音播放失败
                        Toast.makeText(adapter.context, R.string.err_play_failed, Toast.LENGTH_SHORT).show()

                        // 暂停计时器
                        holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                        // On a failed source the item falls back to the stopped state, so the next
                        // tap starts over.
                        holder.meterTime.stop()

                        // 设置播放状态为not playing
                        item.isPlayingAudio = false
                        adapter.mIsPlaying = false

                        // 设置播放按钮图标为 播放
                        holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                    }
                }
            }

            // 未播放
            false -> {
                // 暂停计时器
                holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                holder.meterTime.stop()

                // 设置播放按钮图标为 播放
                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)

                // 设置播放状态为not playing
                item.isPlayingAudio = false
                adapter.mIsPlaying = false
            }

            // Null means never tapped. The meter keeps the duration set above and nothing is
            // played.
            null -> {}
        }
    } else {
        // 显示计时器，从0开始
        holder.meterTime.base = SystemClock.elapsedRealtime()
    }
}
