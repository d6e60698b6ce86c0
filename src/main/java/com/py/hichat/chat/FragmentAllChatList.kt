/*
 * Shows the recent chat list in a RecyclerView and keeps each contact's online flag current by
 * polling a member activity API every 30 seconds while the fragment is resumed. The list and the
 * search text come from a ChatListViewModel scoped to the host activity. Poll results change the
 * same item objects the adapter shows, then redraw it. Deleting a chat calls the server, removes
 * that chat's locally stored history and sets the view model's reloadList flag. Code 401 and token
 * expiry make the host log out, so the host must implement OnFragmentInteractionListener.
 */
package com.py.hichat.chat

import android.content.Context
import android.os.Bundle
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
import com.qy.hailiao.databinding.FragmentAllChatListBinding
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All Chat list
 */
class FragmentAllChatList : BaseFragment(), RecentChatListRecyclerViewAdapter.DeleteChatListener {

    private lateinit var viewModel: ChatListViewModel

    private lateinit var mBinding: FragmentAllChatListBinding

    private lateinit var mRecentChatListRecyclerViewAdapter: RecentChatListRecyclerViewAdapter

    /**
     * Ids sent unchanged with every activity poll; this class only reads the list.
     */
    val mIdList = ArrayList<String>()

    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place, never
     * reassigned.
     */
    private val mList = ArrayList<RecentChatItem>()

    private var mListener: OnFragmentInteractionListener? = null

    interface OnFragmentInteractionListener {
        fun doLogout()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FragmentAllChatList {
            return FragmentAllChatList()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Logout on frozen or expired accounts goes through this listener, so a host without it
        // fails at attach time instead of later.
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


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAllChatListBinding.inflate(inflater, container, false)

        // Scoped to the activity, so the list and search text outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity())[ChatListViewModel::class.java]

        // Set the adapter
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvChatList.layoutManager = layoutManager

        mRecentChatListRecyclerViewAdapter = RecentChatListRecyclerViewAdapter(
            requireContext(),
            mList,
            this
        )

        mBinding.rvChatList.adapter = mRecentChatListRecyclerViewAdapter

        // Passing the refilled list to setOriList lets a later blank search restore the full list.
        viewModel.mAllChatList.observe(viewLifecycleOwner) {
            mList.clear()
            mList.addAll(it)
            mRecentChatListRecyclerViewAdapter.setOriList(mList)
            requireActivity().runOnUiThread {
                mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
            }
        }

        viewModel.mSearchText.observe(viewLifecycleOwner) {
            // Null or blank text restores the full list; any other text filters it.
            if (it.isNullOrBlank()) {
                mRecentChatListRecyclerViewAdapter.restoreList()
            } else {
                mRecentChatListRecyclerViewAdapter.searchContact(it)
            }
        }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        startUpdates()
    }

    override fun onPause() {
        super.onPause()
        stopUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopUpdates()
    }

    private var job: Job? = null

    private fun startUpdates() {
        // Cancelling first means repeated onResume calls never leave two polling loops running.
        stopUpdates()
        job = CoroutineScope(Dispatchers.Default).launch {
            // Each pass only launches a request and returns at once, so the 30 second delay is
            // measured from request start, not completion.
            while (true) {
                getMemberActivityAPI()
                delay(30_000)
            }
        }
    }

    private fun stopUpdates() {
        job?.cancel()
        job = null
    }

    /**
     * Get member activity API
     */
    private fun getMemberActivityAPI() {
        // This scope is independent of the polling job, so stopUpdates does not cancel a request
        // already in flight; the isAdded check below guards its result instead.
        val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        mainScope.launch {
            val json = withContext(Dispatchers.IO) {
                UtilAPI.getMemberActivity(mIdList)
            }
            if (isAdded) {
                if (json.isNotEmpty()) {
                    val modelGetMemberActivity =
                        Gson().fromJson(json, ModelGetMemberActivity::class.java)
                    if (modelGetMemberActivity.code == 200) {
                        for (j in modelGetMemberActivity.data.indices) {
                            // Matches each result to list items by removing every "u" from both
                            // ids, e.g. toChatId "u123" matches memberId "123"; the user's own id
                            // is skipped.
                            for (i in 0 until mList.size) {
                                if (modelGetMemberActivity.data[j].memberId != LoginInfoData.memberId.replace(
                                        "u",
                                        ""
                                    )
                                    && modelGetMemberActivity.data[j].memberId == mList[i].toChatId.replace(
                                        "u",
                                        ""
                                    )
                                ) {
                                    // A zero or negative time marks the contact offline; otherwise
                                    // it is online unless UtilTools.isOver5Mins reports the
                                    // server's currentTime and lastActivityTime as over five
                                    // minutes apart.
                                    if (modelGetMemberActivity.data[j].lastActivityTime <= 0) {
                                        mList[i].isOnline = false
                                    } else {
                                        val isOver5Mins = UtilTools.isOver5Mins(
                                            modelGetMemberActivity.data[j].currentTime,
                                            modelGetMemberActivity.data[j].lastActivityTime
                                        )
                                        mList[i].isOnline = !isOver5Mins
                                    }
                                }
                            }
                        }

                        // Update the RecyclerView in the main thread
                        requireActivity().runOnUiThread {
                            mRecentChatListRecyclerViewAdapter.notifyDataSetChanged()
                        }
                    }
                    // Error
                    else if (modelGetMemberActivity.code == 401) { //用户被冻结
                        // Both this code and token expiry force a logout; any other code only
                        // shows its message.
                        showMsg(getString(R.string.error_message_user_frozen))
                        mListener?.doLogout()
                    } else if (modelGetMemberActivity.code == UtilErrorCode.MESSAGE_TOKEN_EXPIRED.code) {
                        showMsg(getString(modelGetMemberActivity.strRes))
                        mListener?.doLogout()
                    } else {
                        showMsg(getString(modelGetMemberActivity.strRes))
                    }
                }
            }
        }
    }

    override fun deleteChat(toChatId: String) {
        // The loading indicator is dismissed only if the fragment is still added when the reply
        // arrives.
        showLoading()
        val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        mainScope.launch {
            val json = withContext(Dispatchers.IO) {
                UtilAPI.deleteRecentChat(toChatId)
            }
            if (isAdded) {
                disLoading()
                if (json.isNotEmpty()) {
                    val modelResponse = Gson().fromJson(json, ResponseBean::class.java)
                    if (modelResponse.code == 200) {
                        // Clear the local chat history
                        val mmkvPrivate = MMKV.defaultMMKV()
                        // Removes the cached history stored under the key "chat_history_" plus
                        // toChatId.
                        mmkvPrivate.removeValueForKey("chat_history_$toChatId")
                        // The list is not edited here; setting this flag leaves the reload to the
                        // view model.
                        viewModel.reloadList = true
                        showMsg(getString(R.string.delete_chat_done))
                    } else {
                        showMsg(getString(modelResponse.strRes))
                    }
                } else {
                    // Error
                    showMsg(getString(R.string.err_system))
                }
            }
        }
    }


}
