/*
 * Lists the recent chats held in the activity-scoped ChatListViewModel, filters them by the view
 * model's search text, and removes a chat on request. The fragment keeps its own mContactChatList,
 * which is refilled whenever the view model's list changes and is handed to the adapter as its
 * source list. The search observer either asks the adapter to search or restores the adapter's
 * items from that source. onDeleteChat calls the server, deletes the local messages for the chat
 * on success, and asks the view model to reload the list.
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
import app.audio.ChatHelper
import app.call.BaseChatFragment
import app.chat.history.RecentChatDeleteCallback
import app.databinding.RecyclerHolderBinding
import app.forward.LiveDataObserver
import app.forward.SearchableListAdapter
import app.util5.AppGlobals
import app.ui.TaskRunner
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.py.hichat.chat.ChatListViewModel

/**
 * Shows recent chats from the activity-scoped ChatViewModel, filters them by search text, and
 * deletes a chat in onDeleteChat.
 */
class RecentChatsFragment :
    BaseChatFragment(),
    RecentChatDeleteCallback {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: RecyclerHolderBinding? = null

    lateinit var mRecentChatListRecyclerViewAdapter: SearchableListAdapter
    private lateinit var viewModel: ChatListViewModel
    /**
     * The same instance goes to the adapter's constructor and to setOriList; the observer clears
     * and refills it in place rather than replacing it.
     */
    private val mContactChatList: ArrayList<Any> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement RecentChatsHost, or attaching fails.
        if (context !is RecentChatsHost) {
            throw RuntimeException(AppUtils.concatString(requireContext(), " must implement OnFragmentInteractionListener"))
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_list, container, false)
        // Because the provider is the activity, any component that obtains ChatListViewModel from
        // the same activity shares its list and search text.
        viewModel = ViewModelProvider(requireActivity())[ChatListViewModel::class.java]
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.layoutManager = linearLayoutManager
        mRecentChatListRecyclerViewAdapter = SearchableListAdapter(requireContext(), mContactChatList, this)
        binding?.recyclerView?.adapter = mRecentChatListRecyclerViewAdapter
        viewModel.mContactChatList.observe(viewLifecycleOwner, LiveDataObserver(27) { any: Any? ->
            val list = any as ArrayList<Any>?
            if (isAdded) {
                // list!! throws if the view model ever posts null while the fragment is added.
                ChatHelper.logListSize("mContactChatList", list!!)
                mContactChatList.clear()
                mContactChatList.addAll(list!!)
                mRecentChatListRecyclerViewAdapter.setOriList(mContactChatList)
                requireActivity().runOnUiThread(TaskRunner(10, this@RecentChatsFragment))
            }
        })

        //search filters
        viewModel.mSearchText.observe(viewLifecycleOwner, LiveDataObserver(27) { any: Any? ->
            val string = any as String?
            if (!string.isNullOrBlank()) {
                // A non-blank query is delegated to the adapter. Null, empty or whitespace-only
                // text takes the else branch instead, which copies every source item back into the
                // adapter's items and so undoes the filter.
                mRecentChatListRecyclerViewAdapter.search(string)
            } else {
                val recentChatList = mRecentChatListRecyclerViewAdapter.items as ArrayList<Any?>
                recentChatList.clear()
                recentChatList.addAll(mRecentChatListRecyclerViewAdapter.source as ArrayList<Any?>)
                mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
            }
        })
        return binding?.root
    }
    override fun onStart() {
        super.onStart()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onPause() {
        super.onPause()
    }
    /**
     * Shows a progress dialog and runs the delete request on the IO dispatcher. The reply is
     * handled only while the fragment is still added, because requireContext and getString need an
     * attached fragment.
     */
    override fun onDeleteChat(toChatId: String) {
        showProgressDialog()
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                AppGlobals.apiClient.deleteRecentChat(toChatId)
            }
            if (isAdded) {
                dismissDialog()
                if (response.isNotEmpty()) {
                    val parseJson = AppUtils.parseJson(
                        ResponseBean::class.java,
                        response
                    ) as ResponseBean
                    // On code 200 the local rows for toChatId are deleted on the IO dispatcher
                    // first, so that deletion has finished before setReloadList(true) asks for a
                    // reload.
                    if (parseJson.code == 200) {
                        withContext(Dispatchers.IO) {
                            ChatMsgDatabase.getInstance(requireContext()).chatMsgDao.deleteByToChatId(toChatId)
                        }
                        viewModel.setReloadList(true)
                        showToast(getString(R.string.delete_chat_done))
                    } else {
                        showToast(getString(parseJson.strRes))
                    }
                } else {
                    // An empty reply is shown as a system error, while a non-200 code shows the
                    // string resource the ResponseBean maps to through strRes.
                    showToast(getString(R.string.err_system))
                }
            }
        }
    }
}
