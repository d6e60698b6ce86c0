/*
 * Shows the recent chat list. onCreateView binds a SearchableListAdapter over recentChats, shows
 * skeleton placeholder rows, and observes the activity-scoped ChatListViewModel. Updates to
 * mAllChatList go to ChatListUpdater, while mSearchText either filters the adapter or restores its
 * full item list. Deleting a chat calls the API on the IO dispatcher; on success it also clears
 * that chat's local messages and asks the view model to reload the list.
 */
package app.chat

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.call.BaseChatFragment
import app.chat.history.RecentChatDeleteCallback
import app.databinding.ListBinding
import app.forward.LiveDataObserver
import app.forward.SearchableListAdapter
import app.util2.AppUtils
import app.util5.AppGlobals
import com.ethanhua.skeleton.Skeleton
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.py.hichat.chat.ChatListViewModel

@SuppressLint("NotifyDataSetChanged")
class RecentChatListFragment : BaseChatFragment(), RecentChatDeleteCallback {

    private lateinit var mBinding: ListBinding

    lateinit var mRecentChatListRecyclerViewAdapter: SearchableListAdapter
    private lateinit var viewModel: ChatListViewModel

    val recentChats = ArrayList<Any>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement RecentChatListHost; any other host makes attaching fail with a
        // RuntimeException.
        if (context is RecentChatListHost) {
        } else {
            throw RuntimeException(
                requireContext().toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_chat_list, container, false)
        // Because the provider is built from the activity, this fragment gets the same
        // ChatListViewModel instance as anything else that requests it from that activity.
        viewModel = ViewModelProvider(requireActivity()).get(ChatListViewModel::class.java)

        val mLayoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.layoutManager = mLayoutManager
        // The adapter is built over recentChats. This fragment is passed as the
        // RecentChatDeleteCallback, whose handler is onDeleteChat below.
        mRecentChatListRecyclerViewAdapter = SearchableListAdapter(
            requireContext(),
            recentChats,
            this
        )
        mBinding.recyclerView.adapter = mRecentChatListRecyclerViewAdapter


        run {
            val recyclerView: RecyclerView = mBinding.recyclerView
            // Placeholder rows shown in the list until chats are delivered
            val skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(mRecentChatListRecyclerViewAdapter)
                .load(R.layout.recent_chat_entry)
                .count(10)
                .show()
            // skeletonScreen is given to ChatListUpdater along with this fragment and 6, so the
            // updater holds it when list data arrives. The observer is bound to viewLifecycleOwner
            // and stops when the view is destroyed.
            viewModel.mAllChatList.observe(
                viewLifecycleOwner,
                LiveDataObserver(25, ChatListUpdater(
                    6,
                    this,
                    skeletonScreen
                ))
            )
        }

        viewModel.mSearchText.observe(
            viewLifecycleOwner,
            LiveDataObserver(25) { any: Any? ->
                val string = any as String?
                if (string != null && !string.isBlank()) {
                    mRecentChatListRecyclerViewAdapter.search(string)
                } else {
                    (mRecentChatListRecyclerViewAdapter.items as ArrayList<Any?>).clear()
                    (mRecentChatListRecyclerViewAdapter.items as ArrayList<Any?>).addAll(mRecentChatListRecyclerViewAdapter.source as ArrayList<Any?>)
                    mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
                }
            })
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDeleteChat(toChatId: String) {
        showProgressDialog()
        lifecycleScope.launch {
            val responseString = withContext(Dispatchers.IO) {

                AppGlobals.apiClient.deleteRecentChat(toChatId)
            }

            // Once the fragment is no longer added, requireContext and getString would throw, so
            // the coroutine stops here. In that case it returns without dismissing the dialog
            // shown above.
            if(!isAdded)return@launch

            dismissDialog()

            if (responseString.isNotEmpty()) {
                val bean = AppUtils
                    .parseJson(
                        ResponseBean::class.java,
                        responseString
                    ) as ResponseBean

                if (bean.code == 200) {
                    // Local messages for the chat are deleted on the IO dispatcher, but only after
                    // the server answers with code 200. setReloadList(true) then tells the shared
                    // view model to refresh the list.
                    withContext(Dispatchers.IO) {

                        ChatMsgDatabase.getInstance(requireContext())
                            .chatMsgDao.deleteByToChatId(toChatId)
                    }
                    viewModel.setReloadList(true)

                    showToast(getString(R.string.delete_chat_done))

                } else {

                    // Any other code shows the message from the response's strRes. An empty
                    // response falls through to the generic system error below.
                    showToast(getString(bean.strRes))
                }
            } else showToast(getString(R.string.err_system))
        }
    }

}
