/*
 * Hosts the live-stream home list as a two-column grid that shares a LiveStreamListViewModel with
 * its activity, and drives loading from the lifecycle. onCreateView must run first, because it
 * sets the lateinit binding, viewModel and adapter that every other method reads. On each resume
 * it starts the banner loads for non-guest users and then restarts paging through
 * checkNetworkAndLoad. onViewCreated binds six view-model states to observers tied to the view
 * lifecycle.
 */
package app.chat.task

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.call.BaseChatFragment
import app.chatmessage.ChatMessageHelper
import app.click.LiveStreamAdapter
import app.click.LiveStreamSpanSizeLookup
import app.databinding.RefreshableListBinding
import app.forward.LiveDataObserver
import app.livehome.LiveStreamListViewModel
import app.livehome.loadAllLiveData
import app.livehome.loadBannerListCoroutine
import app.livehome.loadLiveBannersCoroutine
import com.py.hichat.R
import app.util.ClearClickListener
import com.py.hichat.models.LoginInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveHomeFragment :
    BaseChatFragment() {
    companion object {
        /**
         * LazyThreadSafetyMode.NONE does no locking, so the single instance is only well defined
         * when it is first read from one thread.
         */
        val lazyValue = lazy(LazyThreadSafetyMode.NONE) { LiveHomeFragment() }
    }

    lateinit var binding: RefreshableListBinding
    lateinit var viewModel: LiveStreamListViewModel
    lateinit var liveStreamHomeRecyclerViewAdapter: LiveStreamAdapter
    /** Set once the full-screen mask over the list has been tapped away. */
    var maskDismissed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_stream_home, container, false)
        // Scoping the view model to the activity keeps its state and paging across recreation of
        // this fragment's view, and shares them with anything else using the same activity.
        viewModel = ViewModelProvider(requireActivity())[LiveStreamListViewModel::class.java]

        binding.refreshLayout.setOnRefreshListener(ClearClickListener(9, this))
        binding.contentFrame.setOnClickListener(ClickHandler(0, this))

        liveStreamHomeRecyclerViewAdapter = LiveStreamAdapter(requireContext())
        binding.listView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                // Each position's column span comes from this lookup, which is handed the adapter
                // it measures against.
                spanSizeLookup = LiveStreamSpanSizeLookup(liveStreamHomeRecyclerViewAdapter)
            }
            adapter = liveStreamHomeRecyclerViewAdapter
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            // Mode 2 selects the grid branch of LiveItemDecoration, which casts the layout manager
            // and so depends on the GridLayoutManager set above.
            addItemDecoration(LiveItemDecoration(2))
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Guests skip both banner fetches but still get the stream list loaded below; the two
        // launches run concurrently in the view-model scope, which outlives this fragment's view.
        if (!LoginInfoData.isGuest) {
            viewModel.viewModelScope.launch { loadLiveBannersCoroutine(viewModel) }
            viewModel.viewModelScope.launch { loadBannerListCoroutine(viewModel) }
        }
        checkNetworkAndLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner removes these observers when the view is destroyed, so a
        // recreated view does not stack duplicate observers; the second LiveStreamHomeObserver
        // argument tells the six states apart.
        viewModel.refreshState.observe(viewLifecycleOwner, LiveDataObserver(13, LiveStreamHomeObserver(this, 0)))
        viewModel.emptyState.observe(viewLifecycleOwner, LiveDataObserver(13, LiveStreamHomeObserver(this, 1)))
        viewModel.followState.observe(viewLifecycleOwner, LiveDataObserver(13, LiveStreamHomeObserver(this, 2)))
        viewModel.streamerState.observe(viewLifecycleOwner, LiveDataObserver(13, LiveStreamHomeObserver(this, 3)))
        viewModel.loadState.observe(viewLifecycleOwner, LiveDataObserver(13, LiveStreamHomeObserver(this, 4)))
        viewModel.errorState.observe(viewLifecycleOwner, LiveDataObserver(13, LiveStreamHomeObserver(this, 5)))
    }

    fun checkNetworkAndLoad() {
        // Resetting to page 1 first makes every call a fresh load from the start, whichever caller
        // triggers it.
        viewModel.pageNum = 1
        val connectivityManager =
            viewModel.getApplication<android.app.Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Loads only over Wi-Fi, cellular or Ethernet; otherwise reports the empty state
        connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                ) {
                    // The fetches run on the IO dispatcher; the results are set on the main thread. The return skips the empty-state report below.
                    viewModel.viewModelScope.launch { loadAllLiveData(viewModel) }
                    return
                }
            }
        }
        // Reached when there is no active network, no capabilities for it, or none of the three
        // transports; postValue lets this line run off the main thread too.
        viewModel.emptyState.postValue(false)
    }
}
