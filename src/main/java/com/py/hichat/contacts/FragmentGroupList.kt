/*
 * Shows the groups the user belongs to in a RecyclerView and refreshes them from the server on
 * every resume and whenever a websocket event concerns groups. Each fetch runs UtilAPI on the IO
 * dispatcher, unwraps the ResponseBean envelope with Gson, refills mList and passes the groups to
 * both the adapter and the activity-scoped ChatListViewModel. Search text from the shared
 * SearchContactViewModel, or from the host, filters the adapter. Accepting or rejecting an
 * invitation triggers another fetch. Recent-chat pushes are written to the Room database before
 * the host is told to update unread counts.
 */
package com.py.hichat.contacts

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
import com.py.hichat.chat.ChatListViewModel
import com.py.hichat.chat.adapters.GroupListRecyclerViewAdapter
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase
import com.py.hichat.chat.room.recent_chat.RecentChatItemEntity
import com.py.hichat.models.GroupItem
import com.py.hichat.models.ModelGroupList
import com.py.hichat.models.ModelMessage
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilTools
import com.py.hichat.util.UtilWebSocket
import com.py.hichat.util.WarningDialogFragment
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ResponseRecentChatList
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself as the UtilWebSocket callback in onResume, so socket events reach this fragment
 * only after it has been resumed at least once.
 */
class FragmentGroupList : BaseFragment(), UtilWebSocket.WebSocketCallBack {
    private lateinit var mBinding: FragmentGroupListBinding

    /**
     * Set in onAttach and cleared in onDetach; every use goes through ?., so calls made after
     * detach do nothing.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * The same instance is passed to the adapter constructor and to setOriList, and groupListAPI
     * refills it in place with clear then addAll.
     */
    private val mList: ArrayList<GroupItem> = ArrayList()

    private lateinit var mGroupListRecyclerViewAdapter: GroupListRecyclerViewAdapter
    private lateinit var viewModel: SearchContactViewModel

    private lateinit var viewModelChatList: ChatListViewModel

    /** 資料庫 **/
    private lateinit var mRecentChatDatabase: RecentChatDatabase

    /**
     * Main dispatcher so results can touch views directly; SupervisorJob keeps one failed fetch
     * from cancelling the other launches in this scope.
     */
    private val mGroupListScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onDestroy() {
        // Only coroutines started in mGroupListScope stop here; the invitation calls use their own
        // MainScope and depend on the isAdded check instead.
        mGroupListScope.cancel()
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener, otherwise attaching throws and the
        // fragment cannot be shown.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * The database is obtained before any view or socket callback exists, so onMessage can insert
     * into it as soon as events arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** 引用資料庫 **/
        mRecentChatDatabase = RecentChatDatabase.getDatabase(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGroupListBinding.inflate(inflater, container, false)

        // Scoped to the activity, so the group list set here is visible to other screens of the
        // same activity.
        viewModelChatList = ViewModelProvider(requireActivity())[ChatListViewModel::class.java]

        /** 關鍵字搜尋 **/
        viewModel = ViewModelProvider(requireActivity())[SearchContactViewModel::class.java]
        // LiveData delivers to this observer only once the view lifecycle starts, after
        // onCreateView returns, so the lateinit adapter assigned below is ready by then. Null or
        // blank text restores the full list; anything else filters by group.
        viewModel.mSearchText.observe(viewLifecycleOwner) { text ->
            Log.e("text", text)
            if (text.isNullOrBlank()) {
                mGroupListRecyclerViewAdapter.restoreList()
            } else {
                mGroupListRecyclerViewAdapter.searchGroup(text)
            }
        }

        /** RecyclerView Layout **/
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvGroupList.layoutManager = linearLayoutManager

        /** RecyclerView Adapter **/
        mGroupListRecyclerViewAdapter = GroupListRecyclerViewAdapter(
            requireContext(), mList,
            this
        )
        mBinding.rvGroupList.adapter = mGroupListRecyclerViewAdapter

        return mBinding.root
    }

    /**
     * Re-registering on each resume makes this fragment the active socket listener again after
     * another screen has replaced it. Every return to the screen then reloads the list.
     */
    override fun onResume() {
        super.onResume()
        /** WebSocket CallBack **/
        UtilWebSocket.getInstance()?.setSocketIOCallBack(this)
        /** 拿取群組列表 **/
        groupListAPI()
    }

    /** 拿取群組列表 **/
    private fun groupListAPI() {
        // A 200 response replaces the list, a 401 logs the user out, and any other code shows that
        // code's string resource.
        mGroupListScope.launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.groupList()
            }

            // The request can outlive the fragment; without this guard, getString and
            // requireContext below would throw once it is detached.
            if (!isAdded) return@launch

            // An empty body counts as a system error. On success, data is serialized back to JSON
            // and parsed again so that whatever Gson built for the untyped field becomes a
            // ModelGroupList.
            if (result.isNotEmpty()) {
                /** Gson Responsebean **/
                val responseBean = Gson().fromJson(result, ResponseBean::class.java)
                /** 檢查回傳狀態 **/
                if (responseBean.code == 200) {
                    /** ResponseBean.data物件 -> Json字串 **/
                    val data = Gson().toJson(responseBean.data)

                    /** 將Json字串(data) + 群組物件類別(ModelGroupList::class.java) -> 轉換群組物件 **/
                    val groupList = Gson().fromJson(data, ModelGroupList::class.java)

                    /** 將群組資料 **/
                    mList.clear()
                    mList.addAll(groupList.list)
                    // Hands the refreshed list to the adapter as the source that later searches
                    // and restores work from.
                    mGroupListRecyclerViewAdapter.setOriList(mList)

                    viewModelChatList.setGroupList(groupList.list)

                    /** 加入群組數量 **/
                    mBinding.tvCount.text = String.format(
                        getString(R.string.group_count_format), groupList.total
                    )

                    // Re-applies the host's current search so a refresh does not drop an active
                    // filter. Blank text just redraws everything, and a null result leaves the
                    // adapter without a redraw call here.
                    val searchText = mListener?.getSearchContactText()
                    if (searchText != null) {
                        if (searchText.isNotBlank()) {
                            mGroupListRecyclerViewAdapter.searchGroup(searchText)
                        } else {
                            mGroupListRecyclerViewAdapter.notifyDataSetChanged()
                        }
                    }
                } else if (responseBean.code == 401) {
                    // Code 401 means the account is frozen, so the message is shown and the host
                    // logs out.
                    showMsg(getString(R.string.error_message_user_frozen))
                    mListener?.doLogout()
                } else {
                    // Any other code is mapped by the envelope to a string resource id.
                    showMsg(getString(responseBean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    /** 接受群組邀請 **/
    fun acceptInvitationAPI(groupId: String, groupName: String, icon: String?) {
        // Unlike groupListAPI, this runs in a fresh MainScope, so a loading indicator is shown
        // while waiting.
        showLoading()
        MainScope().launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.acceptInvitation(groupId)
            }

            if (!isAdded) return@launch

            // Dismissed only after the isAdded check, so the indicator is hidden only when the
            // fragment is still attached.
            disLoading()

            if (result.isNotEmpty()) {
                /** Gson Responsebean **/
                val responseBean = Gson().fromJson(result, ResponseBean::class.java)

                /** 檢查回傳狀態 **/
                if (responseBean.code == 200) {
                    /** 重新拿取群組列表 **/
                    groupListAPI()

                    /** 開啟聊天室頁面 **/
                    val openBundle = Bundle()
                    // Extras read by ActivityGroupChatPage; the icon may be null.
                    openBundle.putString("KEY_GROUP", groupId)
                    openBundle.putString("KEY_GROUP_NAME", groupName)
                    openBundle.putString("KEY_GROUP_ICON", icon)
                    // The list reload started just above runs alongside opening the chat page, so
                    // this screen is current when the user returns.
                    UtilTools.changeActivity(
                        requireContext(),
                        ActivityGroupChatPage::class.java, openBundle
                    )
                } else if (responseBean.code == 401) {
                    showMsg(getString(R.string.error_message_user_frozen))
                    mListener?.doLogout()
                } else {
                    /** 重新拿取群組列表 **/
                    groupListAPI()

                    // On failure the list is still reloaded, because the invitation may no longer
                    // exist, and the error is shown in a cancelable dialog whose OK handler is
                    // empty.
                    WarningDialogFragment.Builder(requireActivity()).apply {
                        setCancelable(true)
                        setType(WarningDialogFragment.Type.ERROR)
                        setContent(this@FragmentGroupList.getString(responseBean.strRes))
                        setPositiveButton(R.string.common_ok) { _ ->

                        }
                        show()
                    }
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    /** 拒絕群組邀請 **/
    fun rejectInvitationAPI(groupId: String) {
        // Same flow as acceptance, but success only reloads the list, and non-401 failures show a
        // short message instead of a dialog.
        showLoading()
        MainScope().launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.rejectInvitation(groupId)
            }

            if (!isAdded) return@launch

            disLoading()

            if (result.isNotEmpty()) {
                /** Gson Responsebean **/
                val responseBean = Gson().fromJson(result, ResponseBean::class.java)

                /** 檢查回傳狀態 **/
                if (responseBean.code == 200) {
                    /** 重新拿取群組列表 **/
                    groupListAPI()
                } else if (responseBean.code == 401) {
                    showMsg(getString(R.string.error_message_user_frozen))
                    mListener?.doLogout()
                } else {
                    /** 重新拿取群組列表 **/
                    groupListAPI()

                    showMsg(getString(responseBean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    /** WebSocket CallBack **/
    override fun onOpen() {
    }

    override fun onClose() {
    }

    override fun onConnectError(t: Throwable) {
    }

    override fun onMessage(message: ModelMessage) {

    }

    /** WebSocket CallBack **/
    override fun onMessage(message: String) {
        // Events are ignored while there is no socket instance or its status is null.
        if (UtilWebSocket.getInstance()?.status == null) return

        // Dispatch uses substring matches on the raw text, tested in order. For example, a payload
        // containing SRV_GROUP_DEL reloads the groups and the maybe-know list. Any payload that
        // matches none of the first two checks and lacks SRV_RECENT_CHAT makes the host request
        // the recent chats, and only a SRV_RECENT_CHAT payload is parsed here.
        if (message.contains("SRV_EDIT_CONTACT")) {
            mListener?.loadMaybeKnowList()
        } else if (message.contains("SRV_GROUP_INVITATION") || message.contains("SRV_GROUP_DEL")) {
            /** SRV_GROUP_DEL -> 退群 **/
            /** 更新群組列表 **/
            groupListAPI()
            /** 刷新可能認識列表 **/
            mListener?.loadMaybeKnowList()
        } else if (!message.contains("SRV_RECENT_CHAT")) {
            mListener?.getRecentChat()
        } else {
            // Each recent-chat item is stored with its lastChatTime parsed to a Long and its
            // toChatId.
            val chatListResponse = Gson().fromJson(message, ResponseRecentChatList::class.java)
            /** 寫進資料庫 **/
            for (recentChatItem in chatListResponse.recentChat) {
                mRecentChatDatabase.recentChatItemDao().insertRecentChatItem(
                    RecentChatItemEntity(
                        recentChatItem,
                        recentChatItem.lastChatTime.toLong(),
                        recentChatItem.toChatId
                    )
                )
            }
            // Called once, after every item has been inserted, so the unread count reflects the
            // whole batch.
            mListener?.setUnread()
        }
    }

    /** WebSocket CallBack **/
    override fun onMessage(message: HistoryItem) {
        // Any chat type outside the listed group events, such as ordinary messages, leaves the
        // list untouched.
        if (UtilWebSocket.getInstance()?.status == null) return

        if (message.chatType == EnumChatType.SRV_GROUP_BAN_POST.type ||
            message.chatType == EnumChatType.SRV_GROUP_AUTHORITY.type ||
            message.chatType == EnumChatType.SRV_GROUP_DISABLE_WORD.type ||
            message.chatType == EnumChatType.SRV_GROUP_MANAGER_AUTHORITY.type ||
            message.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_ON.type ||
            message.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_OFF.type ||
            message.chatType == EnumChatType.SRV_GROUP_ADMIN_CHANGE.type ||
            message.chatType == EnumChatType.SRV_GROUP_DEL.type ||  /** 退群 **/
            message.chatType == EnumChatType.SRV_GROUP_JOIN.type
        ) {
            /** 重新整理群組列表 **/
            groupListAPI()
        }
    }

    /**
     * Callbacks the host activity supplies: its current search text, list reloads, unread refresh
     * and logout.
     */
    interface OnFragmentInteractionListener {
        fun getSearchContactText(): String?
        fun loadMaybeKnowList()
        fun getRecentChat()
        fun setUnread()
        fun doLogout()
    }

    companion object {
        fun newInstance() = FragmentGroupList()
    }
}
