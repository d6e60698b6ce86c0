/*
 * Shows the member list of one group, whose id comes from the host activity through
 * OnFragmentInteractionListener. When the view is created it first queries the group's
 * permissions. Only after that succeeds does it load the members, sort them, build each display
 * name and then poll the list every 30 seconds while the fragment is resumed. The adapter works on
 * the same mMemberList and filters it by the search text, which is also kept on the listener so
 * each refresh applies it again. A websocket message about a permission change for this group
 * restarts the chain with a new permission query.
 */
package com.py.hichat.contacts.group

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.adapters.GroupMemberListRecyclerViewAdapter
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelGetMemberActivity
import com.py.hichat.models.ModelGroupAuth
import com.py.hichat.models.ModelGroupListMember
import com.py.hichat.models.ModelMessage
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilErrorCode
import com.py.hichat.util.UtilTools
import com.py.hichat.util.UtilWebSocket
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupMemberListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 群成员列表
 */
class FragmentGroupMemberList : BaseFragment(), UtilWebSocket.WebSocketCallBack {
    private lateinit var mBinding: FragmentGroupMemberListBinding
    private lateinit var mGroupMemberListRecyclerViewAdapter: GroupMemberListRecyclerViewAdapter
    /**
     * Set in onAttach and cleared in onDetach, so any callback that runs after detaching sees
     * null.
     */
    internal var mListener: OnFragmentInteractionListener? = null
    /**
     * The adapter is given this same instance, so clearing, adding, sorting and editing fields
     * here changes what the adapter shows on its next redraw or search.
     */
    private val mMemberList: ArrayList<GroupMemberItem> = ArrayList()
    /**
     * Member ids with ".0" removed, rebuilt on each member-list response and sent to the activity
     * query. A non-empty list means the members have loaded at least once, which onResume checks.
     */
    internal val mIdList: ArrayList<String> = ArrayList()
    /**
     * Polling loop started by startUpdates, or null when stopped.
     */
    private var job: Job? = null
    /**
     * The current user's own entry. It is assigned only when a member id matches
     * LoginInfoData.memberId, so reading it before that throws.
     */
    private lateinit var mMemberItem: GroupMemberItem
    /**
     * Used until the server answers, and replaced only when the response parses to a non-null
     * value.
     */
    private var mModelGroupAuth: ModelGroupAuth =
        ModelGroupAuth(true)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, otherwise attaching fails with a RuntimeException.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
        mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onPause() {
        super.onPause()
        stopUpdates()
    }

    override fun onResume() {
        super.onResume()
        // Polling restarts only after a first successful load has filled mIdList. Before that, the
        // permission query's chain starts it.
        if (mIdList.isNotEmpty()) startUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopUpdates()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mBinding = FragmentGroupMemberListBinding.inflate(inflater, container, false)
        mListener?.isShowFunctions(true)
        mBinding.rvMemberList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mGroupMemberListRecyclerViewAdapter = GroupMemberListRecyclerViewAdapter(requireContext(), mMemberList, this)
        mBinding.rvMemberList.adapter = mGroupMemberListRecyclerViewAdapter

        mBinding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Non-blank text filters through the adapter and shows the clear icon, while blank
            // text restores the full list. The trimmed text is saved on the listener so later
            // refreshes filter the same way.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotBlank()) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mGroupMemberListRecyclerViewAdapter.searchContact(s.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mGroupMemberListRecyclerViewAdapter.restoreList()
                }
                mListener?.searchGroupMemberText = s.toString().trim()
            }
        })
        // Setting empty text fires afterTextChanged, which hides the icon and restores the list.
        mBinding.imgClear.setOnClickListener { mBinding.etSearchMember.setText("") }

        // Registers this fragment so permission-change messages reach onMessage(HistoryItem).
        UtilWebSocket.getInstance()?.setSocketIOCallBack(this)
        getGroupAuthAPI()
        return mBinding.root
    }

    /**
     * 接口: 群权限查询
     */
    private fun getGroupAuthAPI() {
        // Without a listener or group id nothing is requested.
        val id = mListener?.groupId ?: return
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // The request runs on the IO dispatcher with ".0" removed from the id, so "88.0" is
            // sent as "88".
            val result = withContext(Dispatchers.IO) { UtilAPI.getGroupAuth(id.replace(".0", "")) }
            // The fragment may have been removed while the request ran, and getString or the views
            // would then fail, so the result is dropped.
            if (!isAdded) return@launch
            if (result.isNotEmpty()) {
                val response = Gson().fromJson(result, ResponseBean::class.java)
                if (response.code == 200) {
                    // 群权限查询成功
                    val json = Gson().toJson(response.data)
                    // response.data is untyped, so it is turned back into JSON and parsed as
                    // ModelGroupAuth.
                    Gson().fromJson(json, ModelGroupAuth::class.java)?.also { mModelGroupAuth = it }
                    // 查询群成员列表
                    groupListMemberAPI()
                } else if (response.code == 401) {
                    // 用户已被冻结
                    showMsg(getString(R.string.error_message_user_frozen))
                    // Code 401 shows the frozen-user message and asks the host to log out.
                    mListener?.doLogout()
                } else { // 群权限查询失败
                    showMsg(getString(response.strRes))
                }
            } else showMsg(getString(R.string.err_system))
        } // 系统错误-请求失败
    }

    /**
     * 接口: 群成员列表
     */
    private fun groupListMemberAPI(isUpdateList: Boolean = true) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // The !! on the listener and groupId means this must run only while attached and with
            // a group id set.
            val result = withContext(Dispatchers.IO) { UtilAPI.groupListMember(mListener!!.groupId!!.replace(".0", "")) }
            if (!isAdded) return@launch
            if (result.isNotEmpty()) {
                val response = Gson().fromJson(result, ResponseBean::class.java)
                if (response.code == 200) {
                    // 群成员列表查询成功
                    val json = Gson().toJson(response.data)
                    val model = Gson().fromJson(json, ModelGroupListMember::class.java)
                    // The list is refilled in place so the adapter's reference stays valid.
                    mMemberList.clear()
                    // 群成员列表
                    mMemberList.addAll(model.list)
                    // The host receives the list before sorting and naming happen below.
                    mListener?.setMemberList(mMemberList)
                    // 将 isManager 成员置前
                    if (mMemberList.size > 1) mMemberList.sortByDescending { it.isManager }
                    // 将 isAdmin 成员置于最前
                    if (mMemberList.size > 1) mMemberList.sortByDescending { it.isAdmin }
                    // 统计成员数并找出当前用户
                    var count = 0
                    // By now sortByDescending, which is stable and puts true first, has ordered
                    // admins first, then the other managers, then everyone else, each group in
                    // server order. For example, [A plain, B manager, C admin] becomes [B, A, C]
                    // and then [C, B, A].
                    for (i in mMemberList.indices) {
                        // model.list is the unsorted server list of the same size, so count is the
                        // number of entries with invitationStatus above zero, whatever the sort
                        // order.
                        if (model.list[i].invitationStatus > 0) count++
                        if (mMemberList[i].memberId.replace(".0", "") == LoginInfoData.memberId.replace(".0", "")) mMemberItem = mMemberList[i]
                    }
                    mListener?.setMemberCount(count)
                    Log.e("mModelGroupAuth checkUserInfo", mModelGroupAuth.checkUserInfo.toString())
                    // 依权限判断是否显示成员数据查看Icon
                    mGroupMemberListRecyclerViewAdapter.setIsShowMemberIcon(mModelGroupAuth.checkUserInfo)
                    mGroupMemberListRecyclerViewAdapter.setOriList(mMemberList)
                    // The ids are rebuilt in the sorted order for the activity query.
                    mIdList.clear()
                    // 设定每个成员的显示名称
                    for (i in mMemberList.indices) {
                        mIdList.add(mMemberList[i].memberId.replace(".0", ""))
                        mListener?.let { listener ->
                            val item = mMemberList[i]
                            // If the group has numbers, a normal member sees the group nickname,
                            // or the anonymous number format when there is no nickname or
                            // nicknames are off. Other users see the name combined with that
                            // nickname or number through video_call_group_tile_format. Without
                            // group numbers the plain name is used. For example, groupNumber "7.0"
                            // is formatted as "7".
                            item.displayName = if (mModelGroupAuth.showGroupNumber) {                         // 群有群号
                                if (listener.isNormalMember) {                                                      // 普通用户
                                    if (mModelGroupAuth.editGroupNickname) {                                            // 有群昵称
                                        if (item.groupNickname == null) String.format(getString(R.string.group_anonymous_member_number_format), item.groupNumber?.replace(".0", ""))
                                        else item.groupNickname!!
                                    } else String.format(getString(R.string.group_anonymous_member_number_format), item.groupNumber?.replace(".0", ""))  // 匿名
                                } else {                                                                            // 其它用户
                                    if (mModelGroupAuth.editGroupNickname) {                                            // 有群昵称
                                        if (item.groupNickname == null) String.format(getString(R.string.video_call_group_tile_format), item.name, String.format(getString(R.string.group_anonymous_member_number_format), item.groupNumber?.replace(".0", "")))
                                        else String.format(getString(R.string.video_call_group_tile_format), item.name, item.groupNickname!!)
                                    } else String.format(getString(R.string.video_call_group_tile_format), item.name, String.format(getString(R.string.group_anonymous_member_number_format), item.groupNumber?.replace(".0", ""))) // 匿名
                                }
                            } else item.name           // 群无群号
                        }
                    }
                    // Applies the saved search again if it is non-blank, otherwise just redraws.
                    // If the text is still null, nothing is redrawn here.
                    mListener?.let { it.searchGroupMemberText?.let { text -> if (text.isNotBlank()) mGroupMemberListRecyclerViewAdapter.searchContact(text) else mGroupMemberListRecyclerViewAdapter.notifyDataSetChanged() } }
                    // 定时刷新群成员列表
                    if (isUpdateList) startUpdates()
                } else showMsg(getString(response.strRes))                                                          // 群成员列表查询失败
            } else showMsg(getString(R.string.err_system))
        } // 系统错误-请求失败
    }

    /**
     * 接口：群成员列表活跃时间查询
     */
    private fun getMemberActivityAPI() {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // Asks for activity times of every id in mIdList.
            val result = withContext(Dispatchers.IO) { UtilAPI.getMemberActivity(mIdList) }
            if (!isAdded) return@launch
            if (result.isNotEmpty()) {
                val model = Gson().fromJson(result, ModelGetMemberActivity::class.java)
                if (model.code == 200) {
                    // 查询成功
                    for (i in model.data.indices) for (j in mMemberList.indices) {
                        // Each returned entry is matched against every member by stripped id, so
                        // the work grows as entries times members.
                        if (model.data[i].memberId == mMemberList[j].memberId.replace(".0", "")) {
                            // A lastActivityTime of zero or less means offline with an empty time.
                            // Otherwise the member counts as online when the gap to the server's
                            // currentTime is not over five minutes by UtilTools.isOver5Mins.
                            if (model.data[i].lastActivityTime <= 0) {
                                mMemberList[j].isOnline = false
                                mMemberList[j].lastOnlineTime = ""
                            } else {
                                mMemberList[j].isOnline = !UtilTools.isOver5Mins(model.data[i].currentTime, model.data[i].lastActivityTime)
                                Log.e("mList[j].isOnline", mMemberList[j].isOnline.toString())
                                mMemberList[j].lastOnlineTime = UtilTools.convertLongToTime(model.data[i].lastActivityTime)
                                Log.e("mList[j].lastOnlineTime", mMemberList[j].lastOnlineTime)
                            }
                        }
                    }
                    mListener?.let { it.searchGroupMemberText?.let { text -> if (text.isNotBlank()) mGroupMemberListRecyclerViewAdapter.searchContact(text) else mGroupMemberListRecyclerViewAdapter.notifyDataSetChanged() } }
                } else if (model.code == UtilErrorCode.MESSAGE_TOKEN_EXPIRED.code) { // token已过期
                    showMsg(getString(model.strRes))
                    mListener?.doLogout()
                } else showMsg(getString(model.strRes))                                     // 查询失败
            }
        }
    }

    /**
     * 启动30秒timer刷新群成员列表
     */
    private fun startUpdates() {
        // Stopping first keeps at most one loop running.
        stopUpdates() // 如果已经在运行则先停止
        // The loop fetches at once and then every 30000 ms. Passing false keeps each refresh from
        // calling startUpdates, which would cancel and restart this loop. Each fetch launches in
        // its own scope, so cancelling job ends the loop but not a request already sent.
        job = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                groupListMemberAPI(false)
                delay(30000L)
            }
        }
    }

    /**
     * 取消timer刷新群成员列表
     */
    private fun stopUpdates() {
        job?.cancel()
        job = null
    }

    /**
     * Admins always may check members. Otherwise the user's own authority flag or the group-wide
     * checkUserInfo grants it. This needs mMemberItem to have been set by a member-list load.
     */
    fun canCheckMember(): Boolean {
        if (mMemberItem.isAdmin) return true
        return if (mMemberItem.authority != null) mMemberItem.authority!!.checkUserInfo || mModelGroupAuth.checkUserInfo
        else mModelGroupAuth.checkUserInfo
    }

    /**
     * Returns an empty string when detached or when there is no group id.
     */
    fun getGroupId(): String {
        val listener = mListener ?: return ""
        return listener.groupId ?: ""
    }

    /**
     * Returns false when there is no listener.
     */
    fun canMuteMember(): Boolean {
        return mListener?.canMute ?: false
    }

    override fun onOpen() {

    }

    override fun onMessage(message: String) {

    }

    override fun onMessage(message: HistoryItem) {
        // 社群权限变更/群管理权限变更
        if (isAdded && (message.chatType == EnumChatType.SRV_GROUP_AUTHORITY.type || message.chatType == EnumChatType.SRV_GROUP_MANAGER_AUTHORITY.type)) {
            // Chat ids carry a "g" prefix, so "g88" matches group id "88.0". A match reloads the
            // permissions and then the member list.
            if (message.toChatId.replace("g", "") == mListener!!.groupId!!.replace(".0", "")) getGroupAuthAPI()
        }
    }

    override fun onMessage(message: ModelMessage) {

    }

    override fun onConnectError(t: Throwable) {

    }

    override fun onClose() {

    }

    /**
     * Contract the host activity must implement, checked in onAttach.
     */
    interface OnFragmentInteractionListener {
        /**
         * Kept on the host so the filter survives each list refresh.
         */
        var searchGroupMemberText: String?
        val groupId: String?
        val isNormalMember: Boolean
        val canMute: Boolean
        fun isShowFunctions(isShow: Boolean)
        fun setMemberCount(count: Int)
        fun setMemberList(list: ArrayList<GroupMemberItem>)
        fun doLogout()
    }

    companion object {
        fun newInstance() = FragmentGroupMemberList()
    }
}
