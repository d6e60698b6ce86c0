/*
 * Lists the contacts the user may know, with their count in a title, and filters them by the
 * search text shared through ContactViewModel. loadMaybeKnowList fetches the list on the IO
 * dispatcher. Back on the main thread it refills strangerList and the adapter's source, then
 * applies the host's current search again. It runs on each resume, when ChatListViewModel signals
 * a reload, on socket errors that mention SRV_EDIT_CONTACT, and after a ContactActionListener call
 * succeeds. The host activity must implement StrangerCallback: it receives the loaded items,
 * supplies the search text and is told when the account is frozen.
 */
package app.stranger

import app.util5.ApiService
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import com.py.hichat.chat.ChatListViewModel
import app.contacts.ContactViewModel
import app.databinding.RecyclerTextBinding
import app.forward.SearchableListAdapter
import app.util2.AppUtils
import app.util5.ChatEventListener
import app.util5.WebSocketManager
import com.py.hichat.contacts.viewmodel.ContactListViewModel
import com.py.hichat.models.ModelMaybeKnow
import com.py.hichat.models.ModelMessage
import com.py.hichat.websocket.response.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.py.hichat.R

class StrangerFragment : BaseChatFragment(), ChatEventListener {
    private lateinit var mBinding: RecyclerTextBinding
    /**
     * Filled in place by loadMaybeKnowList. The same list is given to the adapter when it is built
     * and to the host through submitItems.
     */
    private val strangerList = ArrayList<Any>()
    private lateinit var strangerViewModel: ContactListViewModel
    private lateinit var mStrangerListRecyclerViewAdapter: SearchableListAdapter
    /**
     * Cleared in onDestroyView, so results that arrive after that skip the host callbacks.
     */
    private var listener: StrangerCallback? = null
    private lateinit var viewModelChatList: ChatListViewModel

    override fun onMessageReceived(message: ModelMessage) {}

    override fun onError(message: String)  {
        // Create the shared socket manager on first use before reading its state
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        // When there is no socket instance the state counts as 0, so no reload happens.
        val state = WebSocketManager.instance?.state ?: 0
        // Only a non-zero socket state together with an error text containing SRV_EDIT_CONTACT
        // triggers a reload.
        if (state != 0 && message.contains("SRV_EDIT_CONTACT")) {
            loadMaybeKnowList()
        }
    }

    override fun onRefresh()  {}

    override fun onAttach(context: Context)  {
        super.onAttach(context)
        // Attaching fails with a RuntimeException unless the host context implements
        // StrangerCallback.
        if (context is StrangerCallback) {
            listener = context
            return
        }
        throw RuntimeException(
            requireContext().toString() + " must implement OnFragmentInteractionListener"
        )
    }

    override fun onHistoryLoaded(message: HistoryItem)  {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RecyclerTextBinding.inflate(inflater, container, false)
        // Set again from the context. The safe cast leaves it null if the interface is missing.
        listener = requireContext() as? StrangerCallback
        val requireActivity = requireActivity()
        strangerViewModel =
            ViewModelProvider(requireActivity).get(ContactListViewModel::class.java)
        val viewModelProvider =
            ViewModelProvider(requireActivity())
        val viewModel = viewModelProvider[ContactViewModel::class.java]
        // LiveData delivers values only once the view lifecycle has started, after onCreateView
        // returns, so the lateinit adapter below is already set when this runs.
        viewModel.searchText.observe(viewLifecycleOwner) { s ->
            Log.e("text", s)
            // Non-blank text filters through the adapter. Null or blank text copies every entry of
            // source back into items, so clearing "ab" shows the full list again.
            if (s != null) {
                if (!s.isBlank()) {
                    mStrangerListRecyclerViewAdapter.search(s)
                    return@observe
                }
            }
            // Both casts assume the adapter keeps items and source as ArrayList instances.
            val list = mStrangerListRecyclerViewAdapter.items as ArrayList<Any?>
            list.clear()
            list.addAll(mStrangerListRecyclerViewAdapter.source as ArrayList<Any?>)
            mStrangerListRecyclerViewAdapter.notifyDataSetChanged()
        }
        val hostActivity = requireActivity()
        val chatListViewModel =
            ViewModelProvider(hostActivity)[ChatListViewModel::class.java]
        this.viewModelChatList = chatListViewModel
        chatListViewModel.mReloadStrangerList.observe(getViewLifecycleOwner()) { _isReload ->
            if (_isReload) {
                loadMaybeKnowList()
                val activity = requireActivity()
                activity.runOnUiThread {
                    // This redraws the current data at once, because the reload finishes later and
                    // redraws the list again itself.
                    mStrangerListRecyclerViewAdapter.notifyDataSetChanged()
                }
            }
        }
        mBinding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = SearchableListAdapter(requireContext(), strangerList, this)
        mStrangerListRecyclerViewAdapter = adapter
        mBinding!!.recyclerView.adapter = mStrangerListRecyclerViewAdapter
        val view = mBinding!!.root
        return view
    }

    override fun onDestroyView()  {
        super.onDestroyView()
        listener = null
    }

    override fun onResume()  {
        super.onResume()
        // The list is fetched again every time the fragment resumes.
        loadMaybeKnowList()
    }

    fun loadMaybeKnowList() {
        CoroutineScope(Dispatchers.Main).launch {
            val string = withContext(Dispatchers.IO) { ApiService().getMaybeKnowContacts() }
            // The request is not cancelled on detach; its result is simply ignored once the
            // fragment is no longer added.
            if (isAdded) {
                // An empty reply shows a system error instead of being parsed.
                if (string.length > 0) {
                    val maybeKnow =
                        AppUtils.parseJson(ModelMaybeKnow::class.java, string) as ModelMaybeKnow
                    if (maybeKnow.code == 200) {
                        strangerList.clear()
                        strangerList.addAll(maybeKnow.data)
                        val titleText = mBinding!!.titleText
                        val hintFormat = getString(R.string.stranger_hint)
                        val size = maybeKnow.data.size
                        // The count goes into the stranger_hint format, so 3 entries gives the
                        // hint formatted with 3.
                        titleText.setText(String.format(hintFormat, size))
                        listener?.submitItems(strangerList)
                        (mStrangerListRecyclerViewAdapter.source as ArrayList<Any?>).clear()
                        (mStrangerListRecyclerViewAdapter.source as ArrayList<Any?>).addAll(strangerList)
                        Log.e(
                            "setOriList",
                            (mStrangerListRecyclerViewAdapter.source as ArrayList<Any?>).size.toString() + ""
                        )
                        // source now holds the full list, which the search observer copies back
                        // when the text is cleared.
                        mStrangerListRecyclerViewAdapter.notifyDataSetChanged()
                        val filterText =
                            listener?.getSearchText()
                        // The host's current search text is applied again so a refreshed list
                        // stays filtered. Null text skips this step, and blank text only redraws.
                        if (filterText != null) {
                            if (!filterText.isBlank()) {
                                mStrangerListRecyclerViewAdapter.search(filterText)
                            } else {
                                mStrangerListRecyclerViewAdapter.notifyDataSetChanged()
                            }
                        }
                    } else if (maybeKnow.code == 401) {
                        // Code 401 means a frozen user: a toast is shown and the host is told. Any
                        // code other than 200 or 401 is ignored.
                        showToast(getString(R.string.error_message_user_frozen))
                        listener?.onUserFrozen()
                    }
                } else {
                    showToast(getString(R.string.err_system))
                }
            }
        }
    }
}
