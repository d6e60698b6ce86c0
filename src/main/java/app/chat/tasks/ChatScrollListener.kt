/*
 * A RecyclerView scroll listener whose behaviour depends on the mode given at construction: mode 0
 * acts only in onScrolled and mode 1 acts only in onScrollStateChanged, and any other value makes
 * both callbacks do nothing. Mode 0 loads older history and stops audio for an item scrolled off
 * screen. Mode 1 marks items read and switches auxiliary views when the list hits its bottom. Both
 * modes read and change the fragment's state directly.
 */
package app.chat.tasks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatScrollListener(
    private val fragment: AssistantChatFragment,
    private val mode: Int
) : RecyclerView.OnScrollListener() {

    /**
     * mode 0: requests older history when the list is at the top and scrolled upwards,
     * and stops audio playback of an item that has scrolled out of view.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                // The top of the list (cannot scroll further up) combined with a negative dy (an
                // upward drag) triggers a page load keyed by the id of the first history item
                // held.
                if (!recyclerView.canScrollVertically(-1) && dy < 0) {
                    fragment.loadHistoryPage(fragment.historyItems[0].historyId)
                }

                // A missing layout manager ends the callback here, so the audio check below is
                // skipped.
                val lm = recyclerView.layoutManager as LinearLayoutManager? ?: return
                val firstVisible = lm.findFirstVisibleItemPosition()
                val lastVisible = lm.findLastVisibleItemPosition()

                fragment.assistantChatMsgRecyclerViewAdapter.apply {
                    // Acts only when the selected index is valid for items and lies outside the
                    // visible range, e.g. selected 2 with visible 5..12.
                    if (selectedPosition > -1 && selectedPosition < items.size && (selectedPosition < firstVisible || selectedPosition > lastVisible)) {
                        val item = items[selectedPosition] as HistoryItem
                        if (item.isPlayingAudio == true) {
                            item.isPlayingAudio = false
                            // The data-set refresh is posted to the main dispatcher as a
                            // coroutine, so it runs after this callback returns rather than during
                            // scrolling.
                            CoroutineScope(Dispatchers.Main).launch {
                                notifyDataSetChanged()
                            }

                            // The player is stopped and reset, and the selection cleared, only if
                            // it is actually playing; otherwise selectedPosition keeps its value.
                            mediaPlayer?.let { player ->
                                if (player.isPlaying) {
                                    player.stop()
                                    player.reset()
                                    selectedPosition = -1
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * mode 1: tracks whether the message list reached the bottom and hides or shows
     * the auxiliary views accordingly.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            1 -> {
                // This checks the binding's messageList rather than the recyclerView argument, so
                // it follows that view's bottom whatever list sent the event.
                if (!fragment.binding.messageList.canScrollVertically(1)) {
                    if (fragment.historyItems.isNotEmpty()) {
                        fragment.markItemsRead()
                    }
                    fragment.hasMore = true
                    fragment.binding.layoutSecond.visibility = View.GONE
                    fragment.binding.textSecond.visibility = View.GONE
                } else {
                    fragment.hasMore = false
                    // Only layoutSecond is shown again here; textSecond stays hidden until
                    // something else makes it visible.
                    fragment.binding.layoutSecond.visibility = View.VISIBLE
                }
            }
        }
    }
}
