/*
 * Shows a paged, searchable contact list and reloads it from the first page when it resumes or
 * when either shared view model posts an update. Each reload sets page to 1 and canLoad to true,
 * then calls requestContacts. requestContacts uses the loading flag to drop overlapping calls and
 * passes the work to ContactListPageLoadCoroutine. While resumed, the fragment is the socket
 * manager's contact callback, and onPause removes it. refreshJob is cancelled on pause and when
 * the view is destroyed; refreshTimer is cancelled only when the view is destroyed.
 */
package app.contacts

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.contactlist.ViewContactListViewModel
import app.databinding.BaseRecyclerBinding
import app.forward.SearchableListAdapter
import app.util5.ContactSocketCallback
import app.util5.WebSocketManager
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class ContactListFragment : BaseChatFragment(), ContactSocketCallback {

    internal lateinit var binding: BaseRecyclerBinding
    internal var listener: ContactListHost? = null
    /**
     * The adapter is built over this same list object, so changes made here are what the recycler
     * view shows.
     */
    internal val contacts = ArrayList<Any>()
    internal lateinit var contactListAdapter: SearchableListAdapter
    /**
     * Paging state: every reload path resets page to 1 and reopens canLoad, and requestContacts
     * does nothing while loading is true or canLoad is false.
     */
    internal var page = 1
    internal var loading = false
    internal var loadingMore = false
    internal var canLoad = true

    /**
     * Timer.cancel drops any scheduled tasks, and a cancelled Timer refuses new schedules.
     */
    internal var refreshTimer = Timer()
    internal var refreshJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ContactListHost, otherwise attaching throws.
        if (context is ContactListHost) {
            listener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BaseRecyclerBinding.inflate(inflater, container, false)

        val viewModel = ViewModelProvider(requireActivity())[ContactViewModel::class.java]
        // Both observers run the same full reload, so an update from either view model restarts
        // the list at page 1. If a load is still running, that reload is skipped.
        viewModel.updates.observe(viewLifecycleOwner) {
            canLoad = true
            page = 1
            requestContacts("", true)
        }

        val viewContactListViewModel =
            ViewModelProvider(requireActivity())[ViewContactListViewModel::class.java]
        viewContactListViewModel.updates.observe(viewLifecycleOwner) {
            canLoad = true
            page = 1
            requestContacts("", true)
        }

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        contactListAdapter = SearchableListAdapter(requireContext(), contacts, this)
        binding.recyclerView.adapter = contactListAdapter

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refreshTimer.cancel()
        refreshJob?.cancel()
        refreshJob = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        refreshJob?.cancel()
        refreshJob = null
        // Stop receiving socket callbacks while paused; onResume registers again.
        if (WebSocketManager.instance?.contactCallback === this) {
            WebSocketManager.instance?.contactCallback = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Creates the shared socket manager if none exists yet, so the callback registered below
        // has an instance to attach to.
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        WebSocketManager.instance?.contactCallback = this
        canLoad = true
        page = 1
        requestContacts("", true)
    }

    internal fun requestContacts(nickname: String = "", reload: Boolean = false) {
        // loading is set before the coroutine starts, so a second call made before the first
        // finishes is dropped rather than queued.
        if (canLoad && !loading) {
            loading = true
            var searchName = nickname
            // A non-blank nickname from the host replaces the search name. For example, nickname
            // "" with host nickname "Ann" gives the loader "" as nickname and "Ann" as the search
            // name.
            listener?.run {
                val hostNickname = getNickname()
                if (hostNickname?.isNotBlank() == true) {
                    searchName = hostNickname
                }
            }
            lifecycleScope.launch {
                // The search name is wrapped in a mutable ObjectRef before being handed to the
                // loader.
                ContactListPageLoadCoroutine(this@ContactListFragment, nickname, reload, Ref.ObjectRef<String>().apply { element = searchName }).load()
            }
        }
    }
}
