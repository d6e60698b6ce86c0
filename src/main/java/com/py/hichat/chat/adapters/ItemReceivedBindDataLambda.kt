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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Binds a received audio row. It shows the clip length on the chronometer, then starts or stops
 * the shared player according to item.isPlayingAudio.
 */
class ItemReceivedBindDataLambda(
    private val item: HistoryItem,
    private val millSecond: Ref.LongRef,
    private val holder: GroupStreamChatMsgRecyclerViewAdapter.ItemReceivedViewHolder,
    private val adapter: GroupStreamChatMsgRecyclerViewAdapter,
) {

    suspend fun invoke() {
        val readyToPlay = withContext(Dispatchers.IO) {
            val path =
                UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))
            UtilTools.isFileExists(path)
        }
        Log.e("fileExist", readyToPlay.toString())
        if (readyToPlay) {
            // A duration of zero or less means it is unknown, so it is measured from the file and
            // cached on the item. This call waits for the measurement before the lines below read
            // millSecond.
            if (item.chat.audioDuration <= 0) {
                val path = UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))
                millSecond.element = withContext(Dispatchers.IO) { UtilTools.getAudioDuration(path) }

                item.chat.audioDuration = millSecond.element
                // Setting the base in the past makes the chronometer display the length: a
                // duration of 5000 ms shows 00:05.
                holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
            } else {
                millSecond.element = item.chat.audioDuration
                holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
            }
            if (item.isPlayingAudio != null) {
                if (item.isPlayingAudio!!) {
                    // While playing, the chronometer counts up from zero instead of showing the
                    // total length; a rebind while the clip plays counts on from its position.
                    holder.meterTime.base = SystemClock.elapsedRealtime() - (adapter.player?.takeIf { it.isPlaying }?.currentPosition ?: 0)
                    holder.meterTime.start()
                    adapter.mIsPlaying = true
                    holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_pause)
                    if (adapter.player == null) {
                        adapter.player = MediaPlayer()
                    }
                    adapter.player?.let {
                        try {
                            // Only this row is flagged playing, so a player already playing holds
                            // its clip: a rebind leaves it playing.
                            if (!it.isPlaying) {
                            // The player is shared across rows, so it is reset before the new data
                            // source is set.
                            it.reset()
                            val path = UtilTools.replaceHost(UtilAES.decrypt(item.chat.text))
                            it.setDataSource(path)

                            // prepare() blocks until the file is ready, so it runs off the main
                            // thread. A stop tap while the source loaded has cleared the flag.
                            withContext(Dispatchers.IO) { it.prepare() }
                            if (item.isPlayingAudio != true) return
                            it.start()
                            }

                            // On completion, the row returns to the stopped state showing the full
                            // length, and the player is reset for the next clip.
                            it.setOnCompletionListener { _ ->
                                it.reset()
                                holder.meterTime.base =
                                    SystemClock.elapsedRealtime() - millSecond.element
                                holder.meterTime.stop()
                                holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                                item.isPlayingAudio = false
                                adapter.mIsPlaying = false

                            }
                        } catch (e: IOException) {
                            // Only IOException is caught here. It restores the stopped state so
                            // the row does not stay on the pause icon.
                            Toast.makeText(
                                adapter.context,
                                R.string.err_play_failed,
                                Toast.LENGTH_SHORT
                            ).show()
                            holder.meterTime.base =
                                SystemClock.elapsedRealtime() - millSecond.element
                            holder.meterTime.stop()

                            item.isPlayingAudio = false
                            adapter.mIsPlaying = false

                            holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                        }
                    }
                } else {
                    holder.meterTime.base = SystemClock.elapsedRealtime() - millSecond.element
                    holder.meterTime.stop()
                    holder.imgPlayAudio.setImageResource(R.drawable.ic_icon_play)
                    item.isPlayingAudio = false
                    adapter.mIsPlaying = false
                }
            }
        } else {
            // When the file is missing, the chronometer shows 00:00.
            holder.meterTime.base = SystemClock.elapsedRealtime()
        }
    }
}
