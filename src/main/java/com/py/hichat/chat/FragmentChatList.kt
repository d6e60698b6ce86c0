/*
 * Shows the recent chat list and keeps each entry's online flag current while the screen is
 * visible. The list contents come from an activity-scoped ChatListViewModel. Its observer copies
 * them into mList, which the RecyclerView adapter shares. onResume starts a repeating loop that
 * calls the member-activity endpoint every 30 seconds, and onPause or onDestroy cancels it. Each
 * result updates isOnline in place on the matching mList entries. Deleting a chat through the
 * adapter callback calls the server, then clears the local history key and sets a reload flag on
 * the view model.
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
import com.qy.hailiao.databinding.FragmentChatListBinding
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentChatList : BaseFragment(), RecentChatListRecyclerViewAdapter.DeleteChatListener {

    private var mBinding: FragmentChatListBinding? = null
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mRecentChatListRecyclerViewAdapter: RecentChatListRecyclerViewAdapter
    private val mList = arrayListOf<RecentChatItem>()
    val mIdList = arrayListOf<String>()
    private lateinit var viewModel: ChatListViewModel
    private var job: Job? = null // 用于保存协程 Job

    /**
     * The host must implement OnFragmentInteractionListener, because the logout paths call
     * doLogout on it; any other host makes attaching throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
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
     * Because updates run only between onResume and onPause, status polling stops while the
     * fragment is not in the foreground.
     */
    override fun onResume() {
        super.onResume()
        // 启动定时任务
        startUpdates()
    }

    override fun onPause() {
        super.onPause()
        // 停止定时任务
        stopUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止定时任务
        stopUpdates()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentChatListBinding.inflate(inflater, container, false)
        val parentActivity = requireActivity()
        // The view model is scoped to the activity, not the fragment, so it outlives this view and
        // its list and search text survive view re-creation.
        viewModel = ViewModelProvider(parentActivity).get(ChatListViewModel::class.java)

        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding?.rvChatList?.layoutManager = mLayoutManager
        mRecentChatListRecyclerViewAdapter = RecentChatListRecyclerViewAdapter(requireContext(), mList, this)
        mBinding?.rvChatList?.adapter = mRecentChatListRecyclerViewAdapter

        // 监听好友列表并刷新
        viewModel.mContactChatList.observe(viewLifecycleOwner) { list ->
            if (!isAdded) return@observe
            Log.e("mContactChatList", list.size.toString())
            // mList is refilled in place instead of replaced, because the adapter was built around
            // this same list instance and the polling loop also edits its items.
            mList.clear()
            mList.addAll(list)
            mRecentChatListRecyclerViewAdapter.setOriList(mList)
            requireActivity().runOnUiThread {
                mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
            }
        }

        // 监听搜索文本
        viewModel.mSearchText.observe(viewLifecycleOwner) { searchText ->
            if (searchText.isNullOrBlank()) {
                mRecentChatListRecyclerViewAdapter.restoreList()
            } else {
                mRecentChatListRecyclerViewAdapter.searchContact(searchText)
            }
        }

        return mBinding?.root
    }

    interface OnFragmentInteractionListener {
        fun doLogout()
    }

    companion object {
        fun newInstance() = FragmentChatList()
    }

    /**
     * Called by the adapter when the user deletes a chat; the loading indicator stays up until the
     * IO call returns.
     */
    override fun deleteChat(toChatId: String) {
        showLoading()
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) { UtilAPI.deleteRecentChat(toChatId) }
            // The request can outlive the fragment, so the code checks whether it is still
            // attached before touching resources or UI.
            if (!isAdded) return@launch
            disLoading()
            if (result.isNotEmpty()) {
                val data = Gson().fromJson(result, ResponseBean::class.java)
                if (data.code == 200) {
                    // Only a 200 response clears the cached history for that chat and flags the
                    // view model to reload; other codes show the server-mapped message.
                    MMKV.defaultMMKV().removeValueForKey("chat_history_$toChatId")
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

    /**
     * This launches its own coroutine and returns at once, so it does not make the polling loop
     * wait for the network call.
     */
    private fun getMemberActivityAPI() {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) { UtilAPI.getMemberActivity(mIdList) }
            if (!isAdded) return@launch
            if (result.isNotEmpty()) {
                val data = Gson().fromJson(result, ModelGetMemberActivity::class.java)
                if (data.code == 200) {
                    for (i in data.data.indices) {
                        for (j in mList.indices) {
                            // Entries are skipped when their member id matches the logged-in
                            // user's id with "u" removed. Chat ids are compared with "u" stripped
                            // too, so toChatId "u123" matches memberId "123".
                            if (data.data[i].memberId != LoginInfoData.memberId.replace("u", "")) {
                                if (data.data[i].memberId == mList[j].toChatId.replace("u", "")) {
                                    // A lastActivityTime of zero or less always means offline.
                                    // Otherwise the entry is online unless isOver5Mins reports the
                                    // gap between currentTime and lastActivityTime as exceeded.
                                    if (data.data[i].lastActivityTime <= 0) {
                                        mList[j].isOnline = false
                                    } else {
                                        mList[j].isOnline = !UtilTools.isOver5Mins(data.data[i].currentTime, data.data[i].lastActivityTime)//是否在线
                                        Log.e("mList[j].toChatId", mList[j].toChatId.replace("u", ""))
                                        Log.e("mList[j].isOnline", mList[j].isOnline.toString())
                                    }
                                }
                            }
                        }
                    }
                    requireActivity().runOnUiThread {
                        mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
                    }
                } else {
                    // Both 401 and the token-expired code show a message and then force logout;
                    // any other failure code only shows its message. An empty response changes
                    // nothing.
                    when (data.code) {
                        401 -> {
                            showMsg(getString(R.string.error_message_user_frozen))
                            mListener?.doLogout()
                        }
                        UtilErrorCode.MESSAGE_TOKEN_EXPIRED.code -> {
                            showMsg(getString(data.strRes))
                            mListener?.doLogout()
                        }
                        else -> {
                            showMsg(getString(data.strRes))
                        }
                    }
                }
            }
        }
    }

    private fun startUpdates() {
        // Cancelling any previous loop first keeps at most one polling loop alive across repeated
        // onResume calls.
        stopUpdates() // 确保不会重复启动
        job = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                getMemberActivityAPI()
                // The loop waits 30000 ms, that is 30 seconds, between requests; cancelling the
                // job stops it at this suspension point.
                delay(30000)
            }
        }
    }

    private fun stopUpdates() {
        job?.cancel()
        job = null
    }
}
