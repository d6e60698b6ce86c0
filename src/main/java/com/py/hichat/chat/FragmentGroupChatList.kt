/*
 * Shows group chats in a vertical list driven by a ChatListViewModel scoped to the host activity,
 * so its data outlives this fragment's view. Each emission of the group list is copied into a
 * local list that the adapter displays, and the search text switches the adapter between filtered
 * and unfiltered results. Deleting a chat calls the server off the main thread, then reports the
 * outcome and asks the host to log out on a 401.
 */
package com.py.hichat.chat

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.adapters.RecentChatListRecyclerViewAdapter
import com.py.hichat.util.UtilAPI
import com.py.hichat.websocket.response.RecentChatItem
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupChatListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentGroupChatList : BaseFragment(),
    RecentChatListRecyclerViewAdapter.DeleteChatListener {

    private var mBinding: FragmentGroupChatListBinding? = null
    private lateinit var viewModel: ChatListViewModel
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val mList = ArrayList<RecentChatItem>()
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mRecentChatListRecyclerViewAdapter: RecentChatListRecyclerViewAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, otherwise attaching throws.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, the logout call in deleteChat becomes a no-op through the safe call.
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentGroupChatListBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity())[ChatListViewModel::class.java]
        mBinding?.rvChatList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRecentChatListRecyclerViewAdapter = RecentChatListRecyclerViewAdapter(requireContext(), mList, this@FragmentGroupChatList)
        mBinding?.rvChatList?.adapter = mRecentChatListRecyclerViewAdapter
        // Observing with the view lifecycle removes the observer when the view is destroyed, so
        // recreated views don't stack observers.
        viewModel.mGroupChatList.observe(viewLifecycleOwner) {
            if (isAdded) {
                Log.e("mGroupChatList", it.size.toString())
                mList.clear()
                mList.addAll(it)
                mRecentChatListRecyclerViewAdapter.setOriList(mList)
                requireActivity().runOnUiThread {
                    mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
                }
            }
        }
        viewModel.mSearchText.observe(viewLifecycleOwner) {
            // Null or blank text restores the full list; any other text is passed to
            // searchContact.
            if (it.isNullOrBlank()) {
                mRecentChatListRecyclerViewAdapter.restoreList()
            } else {
                mRecentChatListRecyclerViewAdapter.searchContact(it)
            }
        }
        return mBinding?.root
    }

    override fun deleteChat(toChatId: String) {
        showLoading()
        // This scope is not tied to the fragment, so the request finishes even after removal; the
        // isAdded check below then skips all UI work.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.deleteRecentChat(toChatId)
            }
            if (isAdded) {
                disLoading()
                // An empty response is treated as a system error.
                if (result.isNotEmpty()) {
                    val responseBean = Gson().fromJson(result, ResponseBean::class.java)
                    if (responseBean.code == 200) {
                        // Success only sets the view model's reloadList flag; this fragment's list
                        // is not edited here.
                        viewModel.reloadList = true
                        showMsg(getString(R.string.delete_chat_done))
                    } else if (responseBean.code == 401) {
                        showMsg(getString(R.string.error_message_user_frozen))
                        mListener?.doLogout()
                    } else {
                        // Any other code shows the string resource carried in the response.
                        showMsg(getString(responseBean.strRes))
                    }
                } else {
                    showMsg(getString(R.string.err_system))
                }
            }
        }
    }

    interface OnFragmentInteractionListener {
        fun doLogout()
    }

    companion object {
        fun newInstance(): FragmentGroupChatList {
            val fragment = FragmentGroupChatList()
            return fragment
        }
    }
}
