/*
 * Shows a contacts screen: a tab pager with contact and group pages, a third page added only while
 * a stranger list is non-empty, a search box and header buttons. The host activity must implement
 * the nested listener interface. onAttach stores it and onDetach clears it, and the fragment calls
 * it to show the QR code, keep the search text, refresh unread state and reload lists. Two
 * activity-scoped view models feed the screen: the chat-list model's stranger and group lists
 * drive the third tab and the badges, and typed search text goes to the search model. The fragment
 * also registers as the websocket callback and writes recent-chat updates into the local Room
 * database.
 */
package com.py.hichat.contacts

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
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.chat.ChatListViewModel
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase
import com.py.hichat.chat.room.recent_chat.RecentChatItemEntity
import com.py.hichat.contacts.stranger.FragmentStrangerList
import com.py.hichat.models.ModelMessage
import com.py.hichat.util.UtilTools
import com.py.hichat.util.UtilWebSocket
import com.py.hichat.util.ViewPager2Adapter
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ResponseRecentChatList
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentContactsBinding

/**
 * A simple [Fragment] subclass.
 * Use the [FragmentContacts.newInstance] factory method to
 * create an instance of this fragment.
 */
class FragmentContacts : BaseFragment(), UtilWebSocket.WebSocketCallBack {
    /**
     * Holds the host activity from onAttach until onDetach and is null outside that window, so
     * every use goes through a null-safe call.
     */
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mBinding: FragmentContactsBinding
    private lateinit var mViewPager2Adapter: ViewPager2Adapter
    private lateinit var viewModelChatList: ChatListViewModel
    private lateinit var viewModel: SearchContactViewModel
    private lateinit var mRecentChatDatabase: RecentChatDatabase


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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened in onCreate so it exists before any websocket message reaches onMessage.
        mRecentChatDatabase = RecentChatDatabase.getDatabase(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentContactsBinding.inflate(inflater, container, false)
        // Both view models come from requireActivity(), so they are shared with any other fragment
        // of the same activity instead of being owned by this view.
        viewModel = ViewModelProvider(requireActivity())[SearchContactViewModel::class.java]
        viewModelChatList = ViewModelProvider(requireActivity())[ChatListViewModel::class.java]


        mBinding.imgShowQRCode.setOnClickListener {
            mListener?.showQRCode()
        }
        mBinding.imgAddContact.setOnClickListener {
            // 跳转添加联系人界面
            UtilTools.changeActivity(
                requireContext(),
                ActivityAddContact::class.java,
                null
            )
        }

        mViewPager2Adapter = ViewPager2Adapter(childFragmentManager, lifecycle)
        mBinding.tabViewpager.adapter = mViewPager2Adapter
        // Keeps up to three pages on each side alive, so the contact, group and stranger pages are
        // not recreated when the user switches tabs.
        mBinding.tabViewpager.offscreenPageLimit = 3
        TabLayoutMediator(mBinding.tabs, mBinding.tabViewpager)
        { tab, position ->
            tab.text = mViewPager2Adapter.getTitle(position)
        }.attach()
        mBinding.imgAddContact.setOnClickListener {
            showFunctionPopupWindow(mBinding.llAddFunction)
        }
        mViewPager2Adapter.addFrag(
            FragmentContactsList.newInstance(),
            getString(R.string.tab_title_contacts_list)
        )

        mViewPager2Adapter.addFrag(
            FragmentGroupList.newInstance(),
            getString(R.string.tab_title_group_list)
        )
        mViewPager2Adapter.notifyDataSetChanged()

        // The observer decides whether the third tab exists from the tab count. Below three, the
        // stranger page is missing and is added only for a non-empty list. At three or more, an
        // empty list removes page index 2 and returns to the first page, while a non-empty list
        // only refreshes the badge.
        val mStrangerList = viewModelChatList.mStrangerList
        mStrangerList.observe(viewLifecycleOwner) { list ->
            if (isAdded) {
                Log.e("mBinding.tabs.tabCount", mBinding.tabs.tabCount.toString())
                Log.e("mStrangerList", list.size.toString())
                if (mBinding.tabs.tabCount < 3) {
                    if (list.size > 0) {
                        // 添加可能认识的人
                        mViewPager2Adapter.addFrag(
                            FragmentStrangerList.newInstance(),
                            getString(R.string.maybe_know_title)
                        )
                        mViewPager2Adapter.notifyDataSetChanged()
                        // Index 2 is the page that was just appended, because the contact and
                        // group pages always occupy 0 and 1.
                        val tab = mBinding.tabs.getTabAt(2)
                        tab?.getOrCreateBadge()
                        tab?.badge?.isVisible = true
                        tab?.badge?.backgroundColor =
                            ContextCompat.getColor(requireContext(), R.color.color_warn)
                        // The badge is capped, so 1500 strangers show 999 and 12 show 12.
                        tab?.badge?.number = if (list.size > 999) 999 else list.size
                    }
                } else {
                    if (list.size <= 0) {
                        mViewPager2Adapter.removeFragment(2)
                        mViewPager2Adapter.notifyDataSetChanged()
                        mBinding.tabViewpager.currentItem = 0
                    } else {
                        val tab = mBinding.tabs.getTabAt(2)
                        tab?.getOrCreateBadge()
                        tab?.badge?.isVisible = true
                        tab?.badge?.backgroundColor =
                            ContextCompat.getColor(requireContext(), R.color.color_warn)
                        tab?.badge?.number = if (list.size > 999) 999 else list.size
                    }
                }
            }
        }

        // Counts groups whose invitationStatus is set and below 1. For statuses [0, 1, null, 0]
        // the count is 2, and the group tab badge shows 2. An empty list leaves the badge as it
        // was.
        val mGroupList = viewModelChatList.mGroupList
        mGroupList.observe(viewLifecycleOwner) { list ->
            if (isAdded) {
                if (list.isNotEmpty()) {
                    var num = 0
                    for (i in list) {
                        if (i.invitationStatus != null && i.invitationStatus!! < 1) {
                            num++
                        }
                    }
                    if (num > 0) {
                        val tab = mBinding.tabs.getTabAt(1)
                        tab?.getOrCreateBadge()
                        tab?.badge?.isVisible = true
                        tab?.badge?.backgroundColor =
                            ContextCompat.getColor(requireContext(), R.color.color_warn)
                        tab?.badge?.number = if (num > 999) 999 else num
                    } else {
                        val tab = mBinding.tabs.getTabAt(1)
                        tab?.getOrCreateBadge()
                        tab?.badge?.isVisible = false
                    }
                }
            }
        }

        // A group-dismissed flag on the host opens the group tab. The flag is then reset, so this
        // only happens on the first view creation after the flag is set.
        if (mListener != null && mListener!!.getIsGroupDismiss()) {
            mBinding.tabViewpager.currentItem = 1
            mListener!!.setIsGroupDismiss(false)
        }

        // 搜索联系人
        mBinding.etSearchFriend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit toggles the clear button and pushes the trimmed text both to the host and
            // to the search model. For example, " tom " becomes "tom".
            override fun afterTextChanged(s: Editable) {
                val isNotEmpty = s.toString().isNotBlank()
                if (isNotEmpty) {
                    mBinding.imgClear.visibility = View.VISIBLE
                } else {
                    mBinding.imgClear.visibility = View.GONE
                }
                mListener?.setSearchContactText(s.toString().trim())
                viewModel.setSearchText(s.toString().trim())
            }

        })
        // This runs after the watcher is attached, so restoring the host's saved text also fires
        // afterTextChanged and pushes it into the search model again.
        mBinding.etSearchFriend.setText(mListener?.getSearchContactText())

        mBinding.imgClear.setOnClickListener {
            mBinding.etSearchFriend.setText("")
        }
        // Registers this fragment as the websocket's callback object. The call does nothing when
        // getInstance returns null.
        UtilWebSocket.getInstance()?.setSocketIOCallBack(this)
        return mBinding.root
    }

    /**
     * 更新最近聊天列表
     */
    override fun onMessage(message: String) {
        // Handles only messages that contain SRV_RECENT_UPDATE and neither group-deletion nor
        // group-invitation markers. The raw JSON is parsed into a recent-chat list. Entries
        // flagged as deleted are removed by toChatId, and the others are inserted with
        // lastChatTime as a Long sort key. After the loop the host is asked to refresh unread
        // state.
        if (UtilWebSocket.getInstance()?.status != null) {
            if (!message.contains("SRV_GROUP_DEL") && !message.contains("SRV_GROUP_INVITATION") && message.contains(
                    "SRV_RECENT_UPDATE"
                )
            ) {
                val mResponseRecentChatList = Gson().fromJson(
                    message,
                    ResponseRecentChatList::class.java
                )
                for (i in 0 until mResponseRecentChatList.recentChat.size) {
                    if (mResponseRecentChatList.recentChat[i].isDeleted) {
                        mRecentChatDatabase.recentChatItemDao()
                            .deleteItemById(mResponseRecentChatList.recentChat[i].toChatId)
                    } else {
                        mRecentChatDatabase.recentChatItemDao().insertRecentChatItem(
                            RecentChatItemEntity(
                                mResponseRecentChatList.recentChat[i],
                                mResponseRecentChatList.recentChat[i].lastChatTime.toLong(),
                                mResponseRecentChatList.recentChat[i].toChatId
                            )
                        )
                    }
                }
                mListener?.setUnread()
            }
        }
    }

    override fun onMessage(message: ModelMessage) {
        // Nothing to do here
    }

    override fun onMessage(message: HistoryItem) {
        // Group invitation or deletion events arriving as parsed history items make the host
        // reload the "maybe know" list. That reload can in turn change the stranger list observed
        // above.
        if (message.chatType == "SRV_GROUP_INVITATION" || message.chatType == "SRV_GROUP_DEL") {
            mListener?.loadMaybeKnowList()
        }
    }

    override fun onConnectError(t: Throwable) {
        // Nothing to do here
    }

    override fun onClose() {
        // Nothing to do here
    }

    override fun onOpen() {
        // Nothing to do here
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    interface OnFragmentInteractionListener {
        fun getRecentChat()
        fun setUnread()
        fun getIsGroupDismiss(): Boolean
        fun setIsGroupDismiss(isDismiss: Boolean)
        fun getSearchContactText(): String?
        fun setSearchContactText(text: String)
        fun showQRCode()
        fun loadMaybeKnowList()

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment FragmentContacts.
         */
        fun newInstance(): FragmentContacts {
            return FragmentContacts()
        }
    }
}
