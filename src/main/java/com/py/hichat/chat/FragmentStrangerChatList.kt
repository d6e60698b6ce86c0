/*
 * Shows the stranger chat list from the activity-scoped ChatListViewModel, filters it by the
 * shared search text, and keeps each entry's online flag current by polling. When the list
 * observer fires, the items are copied into mList, the member ids are rebuilt into mIdList, and a
 * polling loop starts. Each tick calls getMemberActivityAPI, which requests activity for a
 * snapshot of the ids and marks the matching items online or offline. Polling is cancelled on
 * pause and destroy, and restarted on resume when ids exist. The host activity must implement
 * OnFragmentInteractionListener, which is used to log out.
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
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.adapters.RecentChatListRecyclerViewAdapter
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGetMemberActivity
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilErrorCode
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.response.RecentChatItem
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentStrangerChatListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentStrangerChatList : BaseFragment(), RecentChatListRecyclerViewAdapter.DeleteChatListener {
    private lateinit var mBinding: FragmentStrangerChatListBinding
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Handed to the adapter and to setOriList; the observer and the status poll change it in place
     * and then notify the adapter.
     */
    private var mList: ArrayList<RecentChatItem> = arrayListOf()
    private lateinit var mRecentChatListRecyclerViewAdapter: RecentChatListRecyclerViewAdapter
    private lateinit var viewModel: ChatListViewModel

    /**
     * Member ids of the listed chats with every "u" removed, so "u123" becomes "123", and without
     * duplicates.
     */
    var mIdList: ArrayList<String> = arrayListOf()

    /**
     * Handle of the polling loop; null means no loop is running, which onResume checks.
     */
    private var job: Job? = null

    companion object {
        fun newInstance() = FragmentStrangerChatList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails fast here.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Polling stops while paused. It restarts in onResume when there are ids to poll, or when the
     * stranger list observer fires again.
     */
    override fun onResume() {
        super.onResume()
        if (job == null && mIdList.isNotEmpty()) {
            startUpdates()
        }
    }

    override fun onPause() {
        super.onPause()
        stopUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopUpdates()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentStrangerChatListBinding.inflate(inflater, container, false)

        // Scoped to the activity, so the stranger list and search text are shared with anything
        // else in that activity using ChatListViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(ChatListViewModel::class.java)

        mBinding.rvChatList.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        mRecentChatListRecyclerViewAdapter = RecentChatListRecyclerViewAdapter(this.requireContext(), mList, this)
        mBinding.rvChatList.adapter = mRecentChatListRecyclerViewAdapter

        viewModel.mStrangerChatList.observe(viewLifecycleOwner) { list ->
            Log.e("mStrangerChatList", list.size.toString())
            if (isAdded) {
                mList.clear()
                mList.addAll(list)
                mRecentChatListRecyclerViewAdapter.setOriList(mList)
                requireActivity().runOnUiThread {
                    mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
                }

                // Rebuilt on every emission; the contains check collapses repeats, so two chats
                // with toChatId "u7" give a single "7".
                mIdList.clear()
                for (i in 0 until mList.size) {
                    if (!mIdList.contains(mList[i].toChatId.replace("u", ""))) {
                        mIdList.add(mList[i].toChatId.replace("u", ""))
                    }
                }

                // startUpdates cancels any running loop first, so repeated emissions replace the
                // loop rather than stacking loops.
                if (mIdList.isNotEmpty()) {
                    startUpdates()
                }
            }
        }

        // A blank or null query restores the full list; any other text filters it in the adapter.
        viewModel.mSearchText.observe(viewLifecycleOwner) { text ->
            if (text.isNullOrBlank()) {
                mRecentChatListRecyclerViewAdapter.restoreList()
            } else {
                mRecentChatListRecyclerViewAdapter.searchContact(text)
            }
        }

        return mBinding.root
    }

    override fun deleteChat(toChatId: String) {
        showLoading()
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.deleteRecentChat(toChatId)
            }
            if (isAdded) {
                disLoading()
                if (result.isNotEmpty()) {
                    val data = Gson().fromJson(result, ResponseBean::class.java)
                    if (data.code == 200) {
                        // Only flags the view model to reload; the local list is not edited here.
                        viewModel.reloadList = true
                        showMsg(getString(R.string.delete_chat_done))
                    } else {
                        showMsg(getString(data.strRes))
                    }
                } else {
                    showMsg(getString(R.string.err_system))
                }
            }
        }
    }

    private fun getMemberActivityAPI() {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // Copied before the IO call so that an observer clearing mIdList mid-request does not
            // change the ids sent.
            val ids = ArrayList(mIdList)
            val result = withContext(Dispatchers.IO) {
                UtilAPI.getMemberActivity(ids)
            }

            if (isAdded) {
                if (result.isNotEmpty()) {
                    val data = Gson().fromJson(result, ModelGetMemberActivity::class.java)

                    if (data.code == 200) {
                        for (i in 0 until data.data.size) {
                            for (j in 0 until mList.size) {
                                // The user's own member id is skipped; other entries match on the
                                // id with "u" stripped from both sides.
                                if (data.data[i].memberId != LoginInfoData.memberId.replace("u", "") && data.data[i].memberId == mList[j].toChatId.replace("u", "")) {
                                    // A lastActivityTime of zero or less always means offline;
                                    // otherwise the item is online when isOver5Mins returns false
                                    // for the server's currentTime and lastActivityTime.
                                    if (data.data[i].lastActivityTime <= 0) {
                                        mList[j].online = false
                                    } else {
                                        mList[j].online = !UtilTools.isOver5Mins(data.data[i].currentTime, data.data[i].lastActivityTime)
                                    }
                                }
                            }
                        }
                        requireActivity().runOnUiThread {
                            mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
                        }
                    } else if (data.code == 401) {
                        showMsg(getString(R.string.error_message_user_frozen))
                        mListener?.doLogout()
                    } else if (data.code == UtilErrorCode.MESSAGE_TOKEN_EXPIRED.code) {
                        showMsg(getString(data.strRes))
                        mListener?.doLogout()
                    } else {
                        // Other codes only show their message; an empty result changes nothing.
                        showMsg(getString(data.strRes))
                    }
                }
            }
        }
    }

    private fun startUpdates() {
        // Called first so that a second start never leaves two loops running.
        stopUpdates()
        // Poll the members' online status every 30 seconds
        job = CoroutineScope(Dispatchers.Default).launch {
            // getMemberActivityAPI launches its own coroutine and returns at once, so the first
            // request goes out immediately and each 30000 ms delay is counted from launch, not
            // from the response.
            while (true) {
                getMemberActivityAPI()
                delay(30000)
            }
        }
    }

    private fun stopUpdates() {
        // Cancelling ends the loop during its delay; requests already launched run in their own
        // scopes and still complete.
        job?.cancel()
        job = null
    }

    /**
     * Implemented by the host activity; doLogout is called when the server reports 401 or an
     * expired token.
     */
    interface OnFragmentInteractionListener {
        fun doLogout()
    }
}
