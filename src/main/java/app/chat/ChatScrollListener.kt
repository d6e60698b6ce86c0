/*
 * Reacts to scrolling of the chat RecyclerView on behalf of ActivityChatPage, with the type given
 * at construction choosing which callback does anything. Type 0 acts on scroll-state changes: it
 * checks whether the list rests at its bottom, switches the page's auto-read flag and sets the
 * visibility of relativeLayout12 and textView10. Type 1 acts on scroll offsets: it requests older
 * history at the top and stops voice playback for an item scrolled out of view. Both paths read
 * and change shared page state (chatItems, chatAdapter and its mediaPlayer), and any other type
 * value does nothing.
 */
package app.chat

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.history.AdapterRefreshJob
import com.py.hichat.chat.ActivityChatPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 聊天列表滚动监听：type 为 0 时处理滚动到底部，为 1 时处理顶部加载和语音播放
 */
class ChatScrollListener(private val chatActivity: ActivityChatPage, private val type: Int): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when(type) {
            0 -> {
                // canScrollVertically(1) is false when the list cannot move further down, i.e. the
                // last item is fully shown; the !! requires binding and its recyclerView to exist,
                // and the page's own recyclerView is read rather than the callback parameter.
                val canScrollVertically =
                    chatActivity.binding?.recyclerView?.canScrollVertically(1)!!
                if (!canScrollVertically) {
                    // 到达底部
                    if (chatActivity.chatItems.isNotEmpty()) {
                        // Messages are marked read only when there are any.
                        chatActivity.markVisibleMessagesRead()
                    }
                    // Auto-read stays on only while the list sits at the bottom and is switched
                    // off below as soon as the user scrolls up; textView10 is only hidden here,
                    // never shown.
                    chatActivity.isAutoReadEnabled = true
                    chatActivity.binding?.relativeLayout12?.visibility = View.GONE
                    chatActivity.binding?.textView10?.visibility = View.GONE
                } else {
                    // 不是到达底部，正在浏览历史消息
                    chatActivity.isAutoReadEnabled = false
                    chatActivity.binding?.relativeLayout12?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when(type) {
            1 -> {
                // The empty check guards chatItems[0]. At the top, with dy < 0 (moving upward), older
                // history is requested before the first item's historyId. Official accounts never
                // request it.
                if (chatActivity.chatItems.isNotEmpty()) {
                    // 检查是否滑动到顶部
                    if (!recyclerView.canScrollVertically(-1) && dy < 0) {
                        // 已经滑动到顶部，可以触发加载更多数据
                        val isOfficial = chatActivity.isOfficialAccount
                        // 加载历史聊天记录
                        if (!isOfficial) {
                            // 触发加载更多数据的逻辑
                            chatActivity.requestHistory(chatActivity.chatItems[0].historyId)
                        }
                    }

                    // 获取LinearLayoutManager实例
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager?
                    if (layoutManager != null) {
                        // 获取第一个可见项的位置
                        val firstVisibleItemPosition =
                            layoutManager.findFirstVisibleItemPosition()

                        // 获取最后一个可见项的位置
                        val lastVisibleItemPosition =
                            layoutManager.findLastVisibleItemPosition()

                        // selectedPosition is -1 when no voice item is selected; the bounds check
                        // keeps items[] indexing valid, e.g. selectedPosition 5 with 5 items is
                        // skipped.
                        val chatAdapter =
                            chatActivity.chatAdapter

                        // 正在播放的语音消息滑出可见范围时停止播放
                        if (chatAdapter.selectedPosition > -1 && chatAdapter.selectedPosition < chatAdapter.items.size
                        ) {
                            // 如果选中的位置不在当前可见范围内
                            if (chatAdapter.selectedPosition < firstVisibleItemPosition || chatAdapter.selectedPosition > lastVisibleItemPosition
                            ) {
                                // isPlayingAudio is nullable, so null counts as not playing.
                                val isPlayingAudio =
                                    chatAdapter.items[chatAdapter.selectedPosition]
                                        .isPlayingAudio
                                if (isPlayingAudio != null && isPlayingAudio) {
                                    // 更新UI
                                    chatAdapter.items[chatAdapter.selectedPosition].isPlayingAudio =
                                        false
                                    // The refresh is launched on Main in a new scope, so it runs
                                    // after this scroll callback returns, not inside it.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        AdapterRefreshJob(chatAdapter).invoke()
                                    }

                                    // 停止当前正在播放的音频
                                    if (chatAdapter.mediaPlayer != null && chatAdapter.mediaPlayer!!.isPlaying
                                    ) {
                                        // 如果正在播放，先停止当前音频
                                        chatAdapter.mediaPlayer!!.stop()
                                        // stop then reset returns the player to its idle state so
                                        // it can be prepared again; selectedPosition is cleared
                                        // only when the player was actually playing, otherwise it
                                        // keeps its old value.
                                        chatAdapter.mediaPlayer!!.reset()
                                        chatAdapter.selectedPosition =
                                            -1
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
