package com.py.hichat.chat

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import com.py.hichat.base.BaseFragment
import com.py.hichat.broadcast.ActivityBroadcast
import com.py.hichat.chat.group.BottomFragmentMarketGroup
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase
import com.py.hichat.chat.room.recent_chat.RecentChatItemEntity
import com.py.hichat.contacts.ActivityAddContact
import com.py.hichat.models.ModelMessage
import com.py.hichat.models.ModelRecentChat
import com.py.hichat.models.ProfileMyData
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilTools
import com.py.hichat.util.UtilWebSocket
import com.py.hichat.util.ViewPager2Adapter
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.RecentChatItem
import com.py.hichat.websocket.response.ResponseRecentChatList
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentChatBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentChat : BaseFragment(), UtilWebSocket.WebSocketCallBack {

    private lateinit var mBinding: FragmentChatBinding
    private var mListener: OnFragmentInteractionListener? = null
    private val mList: ArrayList<RecentChatItem> = arrayListOf()
    private val mContactChatList: ArrayList<RecentChatItem> = arrayListOf()
    private val mGroupChatList: ArrayList<RecentChatItem> = arrayListOf()
    private val mStrangerChatList: ArrayList<RecentChatItem> = arrayListOf()
    internal lateinit var mRecentChatDatabase: RecentChatDatabase
    private lateinit var mViewPager2Adapter: ViewPager2Adapter
    private lateinit var viewModel: ChatListViewModel

    interface OnFragmentInteractionListener {
        fun setUnread()
        var searchChatText: String?
        fun loadMaybeKnowList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentChatBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity())[ChatListViewModel::class.java]
        mRecentChatDatabase = RecentChatDatabase.getDatabase(requireContext())

        readMsgFromDB()

        /* 搜索 開始 */
        mBinding.etSearchFriend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable) {
                if (p0.toString().isNotBlank()) {
                    mBinding.imgClear.visibility = View.VISIBLE
                } else {
                    mBinding.imgClear.visibility = View.GONE
                }
                mListener?.searchChatText = p0.toString().trim()

                viewModel.setSearchText(p0.toString().trim())
            }
        })

        mBinding.imgClear.setOnClickListener {
            mBinding.etSearchFriend.setText("")
        }
        /* 搜索 結束 */

        /* 群發及新增聯絡人 開始 */
        // 群發
        mBinding.imgBroadcast.setOnClickListener {
            UtilTools.changeActivity(requireContext(), ActivityBroadcast::class.java, null)
        }

        // 新增聯絡人
        mBinding.imgAddContact.setOnClickListener {
            UtilTools.changeActivity(requireContext(), ActivityAddContact::class.java, null)
        }
        /* 群發及新增聯絡人 結束 */

        mViewPager2Adapter = ViewPager2Adapter(childFragmentManager, lifecycle)
        mBinding.tabViewpager.adapter = mViewPager2Adapter
        mBinding.tabViewpager.offscreenPageLimit = 3
        TabLayoutMediator(mBinding.tabs, mBinding.tabViewpager) { tab, position ->
            tab.text = mViewPager2Adapter.getTitle(position)
        }.attach()

        //全部
        mViewPager2Adapter.addFrag(FragmentAllChatList.newInstance(), getString(R.string.chat_all))
        //聯絡人
        mViewPager2Adapter.addFrag(FragmentChatList.newInstance(), getString(R.string.chat_contact))
        //群組
        mViewPager2Adapter.addFrag(FragmentGroupChatList.newInstance(), getString(R.string.chat_group))

        mViewPager2Adapter.notifyDataSetChanged()

        mBinding.imgAddContact.setOnClickListener {
            showFunctionPopupWindow(mBinding.layoutTitle)
        }

        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(UriUtil.getUriForResourceId(R.drawable.lives))
            .setAutoPlayAnimations(true)
            .build()
        mBinding.sdvLive.controller = controller

        viewModel.mHasMarketCode.observe(viewLifecycleOwner) {
            if (it) {
                mBinding.sdvLive.visibility = View.VISIBLE

                mBinding.sdvLive.setOnClickListener {
                    val items = BottomFragmentMarketGroup.newInstance()
                    items.show(childFragmentManager, "")
                }

            } else {
                mBinding.sdvLive.visibility = View.GONE
            }
        }

        viewModel.mAllChatList.observe(viewLifecycleOwner) {
            if (isAdded) {
                var unreadCount = 0
                for (i in it.indices) {
                    unreadCount += it[i].unreadCount
                }
                if (unreadCount > 0) {
                    val number = if (unreadCount > 999) 999 else unreadCount
                    val tab = mBinding.tabs.getTabAt(0)
                    tab?.orCreateBadge
                    tab?.badge?.isVisible = true
                    tab?.badge?.backgroundColor = ContextCompat.getColor(requireContext(), R.color.color_warn)
                    tab?.badge?.number = number
                } else {
                    val tab = mBinding.tabs.getTabAt(0)
                    tab?.orCreateBadge
                    tab?.badge?.isVisible = false
                }
            }
        }

        viewModel.mContactChatList.observe(viewLifecycleOwner) {
            if (isAdded) {
                var unreadCount = 0
                for (i in it.indices) {
                    unreadCount += it[i].unreadCount
                }
                if (unreadCount > 0) {
                    val number = if (unreadCount > 999) 999 else unreadCount
                    val tab = mBinding.tabs.getTabAt(1)
                    tab?.orCreateBadge
                    tab?.badge?.isVisible = true
                    tab?.badge?.backgroundColor = ContextCompat.getColor(requireContext(), R.color.color_warn)
                    tab?.badge?.number = number
                } else {
                    val tab = mBinding.tabs.getTabAt(1)
                    tab?.orCreateBadge
                    tab?.badge?.isVisible = false
                }
            }
        }

        viewModel.mGroupChatList.observe(viewLifecycleOwner) {
            if (isAdded) {
                var unreadCount = 0
                for (i in it.indices) {
                    unreadCount += it[i].unreadCount
                }
                if (unreadCount > 0) {
                    val number = if (unreadCount > 999) 999 else unreadCount
                    val tab = mBinding.tabs.getTabAt(2)
                    tab?.orCreateBadge
                    tab?.badge?.isVisible = true
                    tab?.badge?.backgroundColor = ContextCompat.getColor(requireContext(), R.color.color_warn)
                    tab?.badge?.number = number
                } else {
                    val tab = mBinding.tabs.getTabAt(2)
                    tab?.orCreateBadge
                    tab?.badge?.isVisible = false
                }
            }
        }

        viewModel.mReloadList.observe(viewLifecycleOwner) {
            if (isAdded) {
                if (it != null){
                    if (it) {
                        getRecentChatAPI()
                    }
                }
            }
        }

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()

        UtilWebSocket.instance?.setSocketIOCallBack(this)

        if (UtilWebSocket.instance?.status == null || UtilWebSocket.instance?.status == UtilWebSocket.ConnectStatus.Closed) {
            UtilWebSocket.instance?.connect()
        }

        getRecentChatAPI()
    }

    override fun onOpen() {
    }

    override fun onClose() {
    }

    override fun onConnectError(t: Throwable) {
    }

    override fun onMessage(message: HistoryItem) {
        if (message.chatType == "SRV_GROUP_INVITATION" || message.chatType == "SRV_GROUP_DEL") {
            mListener?.loadMaybeKnowList()
        }
    }

    override fun onMessage(message: String) {
        if (!isAdded) return

        if (message.contains("SRV_EDIT_CONTACT")) {
            mListener?.loadMaybeKnowList()
        } else if (message.contains("SRV_RECENT_UPDATE")) {
            val data = Gson().fromJson(message, ResponseRecentChatList::class.java)

            for (i in data.recentChat.indices) {
                val result = data.recentChat[i].isDeleted
                if (result) {
                    mRecentChatDatabase.recentChatItemDao().deleteItemById(data.recentChat[i].toChatId)
                } else {
                    mRecentChatDatabase.recentChatItemDao().insertRecentChatItem(
                        RecentChatItemEntity(
                            data.recentChat[i],
                            data.recentChat[i].lastChatTime.toLong(),
                            data.recentChat[i].toChatId
                        )
                    )
                }
            }

            readMsgFromDB()
        }
    }

    internal fun readMsgFromDB() {
        if (!isAdded) return

        val mScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        mScope.launch {
            val data = withContext(Dispatchers.IO) {
                mRecentChatDatabase.recentChatItemDao().getAllRecentChatItem()
            }
            Log.e("readMsgFromDB result", data.size.toString())
            mList.clear()
            for (i in data.indices) {
                mList.add(data[i].mRecentChatItem)
            }

            mContactChatList.clear()
            mGroupChatList.clear()
            mStrangerChatList.clear()

            for (i in data.indices) {
                if (!mList[i].isGroup) {
                    mContactChatList.add(mList[i])
                }
                if (mList[i].isGroup) {
                    mGroupChatList.add(mList[i])
                }
                if (!mList[i].isContact && !mList[i].isGroup) {
                    mStrangerChatList.add(mList[i])
                }
            }

            // 依群組權限設定最後一則訊息的發送者顯示名稱
            for (i in mGroupChatList.indices) {
                if (isAdded) {
                    mGroupChatList[i].tagList?.let {
                        Log.e("mGroupChatList[i].tagList", it.size.toString())
                    }

                    mGroupChatList[i].groupAuthority?.let { groupAuthority ->
                        val chat = mGroupChatList[i].lastChatHistory?.chat
                        if (groupAuthority.showGroupNumber) {
                            if (mGroupChatList[i].isAdmin == true || mGroupChatList[i].isManager == true) {
                                if (groupAuthority.editGroupNickname) {
                                    if (chat?.fromChatGroupNickname == null && chat?.fromChatGroupNumber != null) {
                                        chat.fromChatGroupNumber?.let {
                                            chat.displayNickname = String.format(
                                                getString(R.string.video_call_group_tile_format),
                                                chat.fromChatNickname,
                                                String.format(getString(R.string.group_anonymous_member_number_format), it)
                                            )
                                        }
                                    } else {
                                        if (chat?.fromChatGroupNumber == null) {
                                            chat?.displayNickname = getString(R.string.group_member_unknown)
                                        } else {
                                            chat.displayNickname = chat.fromChatGroupNickname!!
                                        }
                                    }
                                } else {
                                    if (chat?.fromChatGroupNumber == null) {
                                        chat?.displayNickname = getString(R.string.group_member_unknown)
                                    } else {
                                        chat.displayNickname = String.format(getString(R.string.video_call_group_tile_format), chat.fromChatNickname, String.format(getString(R.string.group_anonymous_member_number_format), chat.fromChatGroupNumber))
                                    }
                                }
                            } else {
                                if (groupAuthority.editGroupNickname) {
                                    if (chat?.fromChatGroupNickname == null && chat?.fromChatGroupNumber != null) {
                                        chat.fromChatGroupNumber?.let {
                                            chat.displayNickname = String.format(getString(R.string.group_anonymous_member_number_format), it)
                                        }
                                    } else {
                                        if (chat?.fromChatGroupNumber == null) {
                                            chat?.displayNickname = getString(R.string.group_member_unknown)
                                        } else {
                                            chat.displayNickname = chat.fromChatGroupNickname!!
                                        }
                                    }
                                } else {
                                    if (chat?.fromChatGroupNumber == null) {
                                        chat?.displayNickname = getString(R.string.group_member_unknown)
                                    } else {
                                        chat.displayNickname = String.format(getString(R.string.group_anonymous_member_number_format), chat.fromChatGroupNumber)
                                    }
                                }
                            }
                        } else {
                            if (chat?.fromChatNickname == null) {
                                chat?.displayNickname = getString(R.string.group_member_unknown)
                            } else {
                                chat.displayNickname = chat.fromChatNickname!!
                            }
                        }
                    }
                }
            }

            if (isAdded) {
                mListener?.setUnread()

                requireActivity().runOnUiThread {
                    viewModel.setReloadList(false)
                    viewModel.setAllChatList(mList)
                    viewModel.setContactChatList(mContactChatList)
                    viewModel.setGroupChatList(mGroupChatList)
                    viewModel.setStrangerChatList(mStrangerChatList)
                    mBinding.etSearchFriend.setText(mListener?.searchChatText)
                }
            }
        }
    }

    private fun getRecentChatAPI() {
        MainScope().launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.getRecentChat(ProfileMyData.getRecentChatTime)
            }

            if (!isAdded) return@launch

            if (result.isNotEmpty()) {
                val gson = GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create()
                val bean = gson.fromJson(result, ModelRecentChat::class.java)

                if (bean.code == 200) {
                    val jsonString = gson.toJson(bean.data)
                    Log.e("getRecentChatAPI jsonString", jsonString)
                    val data = gson.fromJson(jsonString, ResponseRecentChatList::class.java)
                    Log.e("data", data.recentChat.size.toString())
                    Log.e("data", data.sendTime)

                    ProfileMyData.getRecentChatTime = data.sendTime

                    CoroutineScope(Dispatchers.IO).launch {
                        for (i in data.recentChat.indices) {
                            val result = data.recentChat[i].isDeleted
                            if (result) {
                                mRecentChatDatabase.recentChatItemDao().deleteItemById(data.recentChat[i].toChatId)
                            } else {
                                mRecentChatDatabase.recentChatItemDao().insertRecentChatItem(
                                    RecentChatItemEntity(
                                        data.recentChat[i],
                                        data.recentChat[i].lastChatTime.toLong(),
                                        data.recentChat[i].toChatId
                                    )
                                )
                            }
                        }

                        readMsgFromDB()
                    }
                } else {
                    showMsg(getString(bean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    companion object {
        fun newInstance() = FragmentChat()
    }

    override fun onMessage(message: ModelMessage) {
    }
}
