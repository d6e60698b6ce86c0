/*
 * Reacts to scrolling of a group stream's message list, with `mode` choosing the behaviour and any
 * mode other than 0 or 1 doing nothing. In mode 0, scrolling upward while already at the top
 * passes the oldest loaded entry's `historyId` to `stream.I0`. In mode 1, each scroll-state change
 * checks whether the message list has reached the bottom, which switches `isReadReceiptEnabled`
 * and the emoji and status views. It also stops audio for a playing item that has left the visible
 * range.
 */
package app.chat.tasks

import adapter.AudioStateRefresh
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.chat.group.ActivityGroupStream
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupStreamScrollListener(
    private val stream: ActivityGroupStream,
    private val mode: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                // `canScrollVertically(-1)` being false means the list is at its top, and `dy < 0`
                // means the user is still moving upward. The non-empty check guards
                // `historyList[0]`.
                if (!recyclerView.canScrollVertically(-1) && dy < 0 && stream.historyList.isNotEmpty()) {
                    stream.I0(stream.historyList[0].historyId)
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            1 -> {
                // This checks `stream.mBinding.messageList`, not the `recyclerView` argument.
                // False means nothing is left to scroll downward.
                if (!stream.mBinding.messageList.canScrollVertically(1)) {
                    if (stream.historyList.isNotEmpty()) stream.R0()
                    stream.isReadReceiptEnabled = true
                    stream.mBinding.emojiLayout.visibility = View.GONE
                    stream.mBinding.statusText.visibility = View.GONE
                } else {
                    // Away from the bottom, read receipts are off and the emoji layout is shown,
                    // while `statusText` keeps its current visibility.
                    stream.isReadReceiptEnabled = false
                    stream.mBinding.emojiLayout.visibility = View.VISIBLE
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    stream.mGroupStreamChatMsgRecyclerViewAdapter.let {
                        // -1 means nothing is playing. The upper bound skips a stale position
                        // after `mList` has shrunk, so the index below stays in range.
                        if (it.playingPosition > -1 && it.playingPosition < it.mList.size) {
                            // Only items fully outside [firstVisible, lastVisible] are stopped.
                            // For example, playing 3 with visible 10..20 is stopped, while playing
                            // 12 is left alone.
                            if (it.playingPosition < firstVisible || it.playingPosition > lastVisible) {
                                if (it.mList[it.playingPosition].isPlayingAudio == true) {
                                    it.mList[it.playingPosition].isPlayingAudio = false
                                    // The item's flag is cleared first, then the adapter refresh
                                    // is launched on the main dispatcher.
                                    AppUtils.createScope(Dispatchers.Main, Dispatchers.Main).launch {
                                        AudioStateRefresh(it).invoke()
                                    }
                                    // `playingPosition` is reset only if the player was really
                                    // playing, so otherwise the old position is kept.
                                    if (it.player?.isPlaying == true) {
                                        it.player?.stop()
                                        it.player?.reset()
                                        it.playingPosition = -1
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
