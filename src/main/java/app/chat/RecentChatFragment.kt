package app.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.call.BaseChatFragment
import app.databinding.ProfileTabsBinding
import app.support.CommonUtils
import app.util2.AppUtils
import app.util5.ChatEventListener
import app.audio.ChatHelper
import app.util5.AppUtils as KeyUtils
import feedback.SwitchTextWatcher
import app.util5.ChatPagerAdapter
import app.util5.WebSocketManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.py.hichat.MainActivity
import com.py.hichat.R
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase
import com.py.hichat.models.ModelMessage
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.getPlatformCode
import com.py.hichat.models.isHqjNormalUser
import com.py.hichat.models.PlatformCode
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.RecentChatItem
import com.py.hichat.websocket.response.ResponseHistory
import com.py.hichat.websocket.response.ResponseRecentChatList
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.facebook.common.util.UriUtil
import androidx.appcompat.widget.TooltipCompat
import com.py.hichat.chat.ChatListViewModel

/**
 * Recent-chats screen with three tabs (all, contact, group). It receives socket events through
 * ChatEventListener and reloads chats or history when they arrive.
 */
class RecentChatFragment : BaseChatFragment(), ChatEventListener {
    lateinit var mBinding: ProfileTabsBinding
    var listener: ChatTaskMarker? = null
    lateinit var viewModel: ChatListViewModel
    lateinit var mViewPager2Adapter: ChatPagerAdapter
    lateinit var mRecentChatDatabase: RecentChatDatabase
    val allChats = ArrayList<RecentChatItem>()
    val contactChats = ArrayList<RecentChatItem>()
    val groupChats = ArrayList<RecentChatItem>()
    val unreadChats = ArrayList<RecentChatItem>()
    val lock = ReentrantLock()
    var isLoading = false
    var isFirstLoad = true

    override fun onError(message: String) {
        // Events can arrive after the fragment is detached, when requireActivity would throw, so
        // they are dropped.
        if (!isAdded) {
            return
        }

        when {
            // The first matching substring wins. A message holding the error type is handled here
            // even if it also names a later event.
            message.contains(EnumChatType.SRV_ERROR_MSG.type) -> {
                val historyItem = AppUtils.parseJson(ResponseHistory::class.java, message)

                if (historyItem.text.toIntOrNull() == null) {
                    // Both outcomes are posted with runOnUiThread, so the dialogs run on the UI
                    // thread whatever thread delivered the message.
                    requireActivity().runOnUiThread { showMessageDialog("Internal Error") }
                } else {
                    requireActivity().runOnUiThread {
                        onHistoryError(historyItem)
                    }
                }
            }

            message.contains("SRV_EDIT_CONTACT") -> {
                listener?.let {
                    // The listener must be a MainActivity here, or the cast throws.
                    val mainActivity = it as com.py.hichat.MainActivity
                    mainActivity.onUserDataReady()
                }
            }

            message.contains("SRV_CLEAN_UNREAD") || message.contains("SRV_UPDATE_ALL_CHAT_SETTING") -> {
                loadHistory()
            }

            message.contains("SRV_RECENT_UPDATE") || message.contains("SRV_OFFICIAL_MESSAGE_SEND") ->
            {
                // Local state is synced from the pushed list first, and then a full fetch follows.
                val response = Gson().fromJson(message, ResponseRecentChatList::class.java)
                // The socket's frames come on the main thread, where the database may not be used.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) { syncRecentChats(response) }
                    fetchRecentChats()
                }
            }
        }
    }

    /**
     * Shows the message for a numeric server error code: the first of the error types 1..88 whose
     * code matches picks the text, and an unknown code gets the generic message.
     */
    fun onHistoryError(historyItem: ResponseHistory) {
        val code = historyItem.text.toInt()
        val type = (1..88).firstOrNull { ChatHelper.toErrorCode(it) == code } ?: 88
        showMessageDialog(getString(ChatHelper.toStringResId(type)))
    }

    // TaskRunner's kind 9 shows an error message in a dialog.
    fun showError(message: String) = showMessageDialog(message)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, or attaching fails at once.
        if (context is ChatTaskMarker) {
            listener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutResId = R.layout.profile_tabs
        // Inflate the layout using DataBindingUtil
        mBinding = DataBindingUtil.inflate(inflater, layoutResId, container, false)

        // Scoped to the activity, so fragments in the same activity share this ViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(ChatListViewModel::class.java)

        mRecentChatDatabase = RecentChatDatabase.getInstance(requireContext())

        // Main call to fetch recent chats
        fetchRecentChats()

        // The fragment is already added here, so the isAdded guard in fetchRecentChats lets the
        // fetch run.
        mViewPager2Adapter = ChatPagerAdapter(childFragmentManager, lifecycle)
        mBinding.viewPager.adapter = mViewPager2Adapter
        // A limit of 3 with three pages keeps every tab alive while switching.
        mBinding.viewPager.offscreenPageLimit = 3

        // Titles follow adapter position. Any position past 1 is labelled as group, so this must
        // match the addFragment order below.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.chat_all)
                1 -> getString(R.string.chat_contact)
                else -> getString(R.string.chat_group)
            }
        }.attach()

        // Add fragments to the adapter
        mViewPager2Adapter.apply {
            addFragment(RecentChatListFragment(), getString(R.string.chat_all))
            addFragment(RecentChatsFragment(), getString(R.string.chat_contact))
            addFragment(ChatListFragment(), getString(R.string.chat_group))
        }

        // The adapter is already attached to the pager, so it must be told about the fragments
        // added after that.
        mViewPager2Adapter.notifyDataSetChanged()
        Fresco.newDraweeControllerBuilder().apply {
            setUri(UriUtil.getUriForResourceId(2131231670))
            setAutoPlayAnimations(true)
        }.build().also(mBinding.profileAvatar::setController)
// Toolbar icons depend on the member's platform code. HQJ gets one icon set and every other code
// gets the other.
if (getPlatformCode(ProfileMyData.memberType) == PlatformCode.HQJ) {
    mBinding.filterButton.setImageResource(com.py.hichat.R.drawable.ic_filter)
    mBinding.backButton.setImageResource(R.drawable.ic_menu_search)
    mBinding.shareButton.setImageResource(R.drawable.ic_qr_scan)
} else {
    mBinding.filterButton.setImageResource(R.drawable.ic_csp_filter)
    mBinding.backButton.setImageResource(R.drawable.ic_csp_toolbar_close)
    mBinding.shareButton.setImageResource(R.drawable.ic_csp_qrscan)
}
        return mBinding.root
    }

    override fun onRefresh() {
    }

    override fun onStart() {
        super.onStart()
        // Makes sure a WebSocketManager instance exists before this fragment's callback is removed
        // from it.
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        WebSocketManager.instance?.removeCallback(KeyUtils.objectKey(this))
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Registered under the same key that onStart removes, so each resume re-adds this fragment
        // as a callback.
        CommonUtils.getInstance()?.addCallback(KeyUtils.objectKey(this), this)
        // With no CommonUtils instance the state reads as 0. The null-safe connect call then does
        // nothing.
        val connectionState = CommonUtils.getInstance()?.state ?: 0

        // Reconnect when the socket is in state 0, 3 or 4
        if (connectionState == 0 ||
            connectionState == 3 ||
            connectionState == 4
        ) {
            CommonUtils.getInstance()?.connect()
            // History is reloaded in both branches, and only the connect call depends on the
            // state.
            loadHistory()
        } else {
            loadHistory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.searchEdit.addTextChangedListener(SwitchTextWatcher(19, this))

        mBinding.moreButton.setOnClickListener(
            MainNavClickListener(
                this,
                0
            )
        )
        mBinding.shareButton.setOnClickListener(
            MainNavClickListener(
                this,
                1
            )
        )
        mBinding.backButton.setOnClickListener(
            MainNavClickListener(
                this,
                2
            )
        )
        // Shown to everyone except HQJ normal users.
        mBinding.backButton.visibility =
            if (!isHqjNormalUser(ProfileMyData.memberType)) View.VISIBLE else View.GONE

        // Each LiveData gets its own handler kind in ChatBindingCallback. With viewLifecycleOwner the
        // observers are dropped when the view is destroyed.
        viewModel.mAllChatList.observe(viewLifecycleOwner, Observer(ChatBindingCallback(this, 2)))
        viewModel.mContactChatList.observe(viewLifecycleOwner, Observer(ChatBindingCallback(this, 3)))
        viewModel.mGroupChatList.observe(viewLifecycleOwner, Observer(ChatBindingCallback(this, 4)))
        viewModel.mHasMarketCode.observe(viewLifecycleOwner, Observer(ChatBindingCallback(this, 1)))
        viewModel.mReloadList.observe(viewLifecycleOwner, Observer(ChatBindingCallback(this, 5)))
        mBinding.filterButton.setOnClickListener(MainNavClickListener(this, 3))
    }

    override fun onMessageReceived(message: ModelMessage) {
    }

    override fun onHistoryLoaded(message: HistoryItem) {
        // Only group invitation and group deletion refresh the user data. Other chat types are
        // ignored.
        when (message.chatType) {
            "SRV_GROUP_INVITATION", "SRV_GROUP_DEL" -> {
                listener?.let {
                    val mainActivity = it as com.py.hichat.MainActivity
                    mainActivity.onUserDataReady()
                }
            }
        }
    }

    fun loadHistory() {
        // Runs in lifecycleScope, so the load is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            loadRecentChatsCoroutine()
        }
    }

    private fun fetchRecentChats() {
        if (!isAdded) {
            return
        }

        lifecycleScope.launch {
            loadRecentChats()
        }
    }

    companion object {
        @JvmField
        var isRecentChatVisible = false

        /**
         * Shows or hides the badge of the tab at [tabIndex] depending on whether
         * [recentList] holds an unread chat, then sets the tab's long-click listener.
         */
        @JvmStatic
        fun updateItemView(fragment: RecentChatFragment, recentList: ArrayList<RecentChatItem>, tabIndex: Int) {
            // Calls can come after detach, when the binding and requireContext can no longer be
            // used.
            if (!fragment.isAdded) {
                return
            }

            var isBadgeVisible = false
            // One unread item is enough to show the badge. An empty list hides it.
            for (recentChatItem in recentList) {
                if (recentChatItem.unread) {
                    isBadgeVisible = true
                    break
                }
            }

            if (isBadgeVisible) {
                // getTabAt returns null for an index out of range, and then the badge is left as
                // it is.
                val tab = fragment.mBinding.tabLayout.getTabAt(tabIndex)
                if (tab != null) {
                    tab.orCreateBadge
                    tab.badge?.clearNumber()
                    tab.badge?.clearText()
                    tab.badge?.isVisible = true
                    tab.badge?.backgroundColor = fragment.requireContext().getColor(R.color.red_DE3500)
                    TooltipCompat.setTooltipText(tab.view, null)
                }
            } else {
                val tab = fragment.mBinding.tabLayout.getTabAt(tabIndex)
                if (tab != null) {
                    tab.orCreateBadge
                    tab.badge?.isVisible = false
                    TooltipCompat.setTooltipText(tab.view, null)
                }
            }

            // The long-click listener is set on every call, whether or not the badge is shown.
            val tab = fragment.mBinding.tabLayout.getTabAt(tabIndex)
            tab?.view?.setOnLongClickListener(TabLongClickListener(fragment, tabIndex))
        }
    }
}
