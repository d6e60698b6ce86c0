/*
 * Routes RecyclerView scroll callbacks to one of several screens, picked by type, and casts
 * instance to that screen's class. onScrollStateChanged handles types 0, 1, 6 and 7. Types 0 and 1
 * toggle a back-to-bottom image on the pin message lists and stop audio that has scrolled out of
 * view. Types 6 and 7 load more data once the list can no longer scroll down. onScrolled handles
 * types 2 to 5 as infinite paging. It asks the owner for its next page when the last visible row
 * comes within 10 rows of the end. Each type does nothing in the callback it isn't routed to.
 */
package app.chat.tasks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.livehome.loadHistory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.chat.group.ActivityGroupPinMsg
import com.py.hichat.chat.group.ActivityPinMsg
import com.py.hichat.live.NewLiveScheduleActivity
import com.py.hichat.live.StreamerHomeActivity
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.wallet.ActivityWalletRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScrollDispatchListener(val type: Int, val instance: Any) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        // This callback fires on every scroll state change, such as dragging, settling or idle.
        // The bottom checks for types 6 and 7 can therefore run more than once per gesture.
        when(type) {
            0 -> {
                val pin = (instance as ActivityGroupPinMsg)
                // hide secondImageView once the list can no longer scroll down
                if (!pin.mBinding.listView.canScrollVertically(1)) {
                    pin.mBinding.secondImageView.setVisibility(View.GONE)
                } else {
                    pin.mBinding.secondImageView.setVisibility(View.VISIBLE)
                }
                // The safe-typed cast still throws if a non-null layout manager of another class
                // is set. Only a missing manager skips the block.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val adapter = pin.mGroupPinMsgRecyclerViewAdapter
                    val tempList = adapter.items

                    // The bounds check keeps a stale index from reading past a list that has
                    // shrunk since playback started.
                    if (adapter.playingPosition > -1 && adapter.playingPosition < tempList.size) {
                        // Audio is stopped only once its row leaves the visible range. For
                        // example, playing position 3 with rows 5 to 12 visible is stopped, while
                        // position 7 keeps playing.
                        if (adapter.playingPosition < firstVisibleItemPosition || adapter.playingPosition > lastVisibleItemPosition) {
                            val isPlaying =
                                (tempList[adapter.playingPosition] as ModelPinHistory).isPlayingAudio
                            if (isPlaying != null && isPlaying) {
                                (tempList[adapter.playingPosition] as ModelPinHistory).isPlayingAudio = (
                                    false
                                )
                                // The adapter refresh is posted as a new coroutine on the main
                                // dispatcher, so it runs after this callback returns.
                                CoroutineScope(Dispatchers.Main).launch { adapter.notifyDataSetChanged() }
                                val mediaPlayer = adapter.mediaPlayer
                                // The player is stopped and reset, and the position cleared to -1,
                                // only if it is really playing. Otherwise the row's flag is turned
                                // off but playingPosition keeps its value.
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop()
                                    mediaPlayer.reset()
                                    adapter.playingPosition = -1
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val pin = (instance as ActivityPinMsg)
                // hide secondImageView once the list can no longer scroll down
                if (!pin.mBinding.listView.canScrollVertically(1)) {
                    pin.mBinding.secondImageView.setVisibility(View.GONE)
                } else {
                    pin.mBinding.secondImageView.setVisibility(View.VISIBLE)
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val adapter = pin.mPinMsgRecyclerViewAdapter
                    val tempList = adapter.items

                    // Type 1 mirrors type 0 for the single-chat pin screen, but tracks the playing
                    // row through selectedPosition.
                    if (adapter.selectedPosition > -1 && adapter.selectedPosition < tempList.size) {
                        if (adapter.selectedPosition < firstVisibleItemPosition || adapter.selectedPosition > lastVisibleItemPosition) {
                            val isPlaying =
                                (tempList[adapter.selectedPosition] as ModelPinHistory).isPlayingAudio
                            if (isPlaying != null && isPlaying) {
                                (tempList[adapter.selectedPosition] as ModelPinHistory).isPlayingAudio = (
                                    false
                                )
                                CoroutineScope(Dispatchers.Main).launch { adapter.notifyDataSetChanged() }
                                val mediaPlayer = adapter.mediaPlayer
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop()
                                    mediaPlayer.reset()
                                    adapter.selectedPosition = -1
                                }
                            }
                        }
                    }
                }
            }

            6 -> {
                if (!recyclerView.canScrollVertically(1)) {
                    (instance as NewLiveScheduleActivity).viewModel.loadPrograms()
                }
            }

            7 -> {
                if (!recyclerView.canScrollVertically(1)) {
                    with (instance as StreamerHomeActivity) {
                        // History loads when the total page count is below 1 or the current page
                        // has not passed it. For example, a total of 3 with page 3 loads, and page
                        // 4 does not.
                        if (1 > viewModel.historyTotalPage || viewModel.historyTotalPage >= viewModel.historyPage) {
                            // The load runs in the view model's own scope, so it is not tied to
                            // this listener.
                            viewModel.viewModelScope.launch { loadHistory(viewModel) }
                        }
                    }
                }
            }

        }

    }

    /**
     * Types 2 to 5 share one paging rule: load when lastVisible + 10 >= itemCount. For example,
     * with 40 items and row 30 as the last visible one, 40 >= 40 triggers a load. Row 29 does not.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when(type) {
            2 -> {

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val passItem = 10
                    val fragment = instance as ListFilterFragment

                    // Load more items when the user scrolls near the bottom
                    if (!fragment.loading && !fragment.reachedEnd && (lastVisibleItemPosition + passItem) >= layoutManager.itemCount) {
                        // The page number is read from the fragment as is. This listener never
                        // advances it, so the fragment's loadPage must update page and loading
                        // itself.
                        fragment.loadPage(fragment.page)
                    }

                    val binding = fragment.binding
                    // Show/hide imageView based on scroll position
                    if (firstVisibleItemPosition > 0) {
                        binding.imageView.visibility = View.VISIBLE
                    } else {
                        binding.imageView.visibility = View.GONE
                    }
                }
            }

            3 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val passItem = 10
                    val fragment = instance as PagedListFragment

                    // Load more items when the user scrolls near the bottom
                    if (!fragment.isLoading && !fragment.reachedEnd && (lastVisibleItemPosition + passItem) >= layoutManager.itemCount) {
                        fragment.loadPage(fragment.page)
                    }

                    val binding = fragment.mBinding
                    // Show/hide imageView based on scroll position
                    if (firstVisibleItemPosition > 0) {
                        binding.imageView.visibility = View.VISIBLE
                    } else {
                        binding.imageView.visibility = View.GONE
                    }
                }
            }

            4 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val passItem = 10
                    val fragment = instance as GroupHistoryFragment

                    // Load more items when the user scrolls near the bottom
                    if (!fragment.loading && !fragment.hasMore && (lastVisibleItemPosition + passItem) >= layoutManager.itemCount) {
                        // Type 4 passes the fragment's currentPage to requestPage, and the gate
                        // reads hasMore and loading from the fragment.
                        fragment.requestPage(fragment.currentPage)
                    }

                    val binding = fragment.mBinding
                    // Show/hide secondImage based on scroll position
                    if (firstVisibleItemPosition > 0) {
                        binding.secondImage.visibility = View.VISIBLE
                    } else {
                        binding.secondImage.visibility = View.GONE
                    }
                }
            }

            5 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    // Type 5 only pages. It has no back-to-top image, so the first visible
                    // position is not read.
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val passItem = 10
                    val fragment = instance as ActivityWalletRecord

                    // Load more records once the last visible position plus the margin reaches the item count
                    if (!fragment.hasMore && !fragment.isLoading && (lastVisibleItemPosition + passItem) >= layoutManager.itemCount) {
                        // The load passes the current page value, and the gate reads the hasMore
                        // and isLoading flags.
                        fragment.loadData(fragment.page)
                    }
                }
            }


        }

    }
}
