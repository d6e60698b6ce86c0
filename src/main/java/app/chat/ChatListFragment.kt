/*
 * Shows recent chats in a RecyclerView and keeps the list in step with the activity-scoped
 * ChatListViewModel. onCreateView inflates the layout and builds a SearchableListAdapter over the
 * items list. It then observes both the chat-list and the search-text LiveData, each through a
 * RecentChatListUpdater given a different int. The fragment is passed to the adapter as its delete
 * callback, so onDeleteChat shows a progress dialog and runs runDeleteChatTask in lifecycleScope.
 */
package app.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import app.chat.history.RecentChatDeleteCallback
import app.databinding.RecyclerBinding
import app.forward.LiveDataObserver
import app.forward.SearchableListAdapter
import kotlinx.coroutines.launch
import com.py.hichat.R
import com.py.hichat.chat.ChatListViewModel

/**
 * Recent-chat list. onDeleteChat from the list adapter starts deleting that chat behind a progress
 * dialog.
 */
class ChatListFragment : BaseChatFragment(), RecentChatDeleteCallback {
    var binding: RecyclerBinding? = null
    lateinit var mRecentChatListRecyclerViewAdapter: SearchableListAdapter
    lateinit var viewModel: ChatListViewModel
    var listener: ChatListHost? = null
    val items: ArrayList<Any> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_chat_list,
            container, false)
        // Scoped to the activity, so the view model and its LiveData outlive this view and are
        // shared with anything else in the activity that asks for ChatListViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(ChatListViewModel::class.java)

        binding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(context)
        }

        mRecentChatListRecyclerViewAdapter = SearchableListAdapter(requireContext(), items, this)
        binding?.recyclerView?.adapter = mRecentChatListRecyclerViewAdapter


        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on each onCreateView. They differ only in the int passed to
        // RecentChatListUpdater, 0 here and 1 below.
        viewModel.mGroupChatList.observe(viewLifecycleOwner,
            LiveDataObserver(28, RecentChatListUpdater(this, 0)))
        viewModel.mSearchText.observe(viewLifecycleOwner,
            LiveDataObserver(28, RecentChatListUpdater(this, 1)))
        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not keep the destroyed view tree alive while the fragment
        // itself lives on.
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ChatListHost, otherwise attaching
        // throws.
        if (context is ChatListHost) {
            listener = context
        } else {
            throw RuntimeException(requireContext().toString()
                    + " must implement OnFragmentInteractionListener")
        }

    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    override fun onDeleteChat(toChatId: String) {
        showProgressDialog()
        // The coroutine is cancelled if the fragment's lifecycle is destroyed before
        // runDeleteChatTask returns.
        lifecycleScope.launch {
            runDeleteChatTask(toChatId)
        }
    }
}
