/*
 * Hosts two pages, a contact list and a group list, behind tabs with a search box and header
 * icons. The host activity receives user actions and change notices through ContactsPageHost. Two
 * activity-scoped view models feed the header. One gives the chat count. The other gives the group
 * list, whose items with a low invitation status set the badge on the group tab. While the view
 * exists, the fragment is registered with the shared WebSocketManager. There it reacts to group
 * changes and to recent-chat update frames by syncing the recent chat list off the main thread.
 */
package app.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase
import com.py.hichat.contacts.ActivityAddContact
import com.py.hichat.models.GroupItem
import com.py.hichat.models.ModelMessage
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.isHqjNormalUser
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ResponseRecentChatList
import app.forward.CallbackDispatcher
import app.forward.LiveDataObserver
import app.forward.SearchTextWatcher
import app.chat.MainViewModel
import app.databinding.TabbedPagerBinding
import app.util5.ChatEventListener
import app.util5.ChatPagerAdapter
import app.util5.ChatUtils
import app.util5.WebSocketManager
import app.util5.AppUtils
import app.call.BaseChatFragment

class ContactTabsFragment : BaseChatFragment(), ChatEventListener{
    var listener: ContactsPageHost? = null
    lateinit var viewPagerAdapter: ChatPagerAdapter
    lateinit var binding : TabbedPagerBinding
    lateinit var contactsViewModel: ContactsViewModel
    lateinit var chatListViewModel: MainViewModel
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ContactsPageHost, or attaching throws. After onDetach
        // the listener is null again, so later calls go through ?.
        if (context is ContactsPageHost) {
            listener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RecentChatDatabase.getInstance(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = TabbedPagerBinding.inflate(inflater, container, false)
        // Both view models are taken from the activity, so every fragment that asks the same
        // activity gets the same instances.
        contactsViewModel = ViewModelProvider(requireActivity())[ContactsViewModel::class]
        chatListViewModel = ViewModelProvider(requireActivity())[MainViewModel::class]
        binding.menuButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.iconThree.setOnClickListener {
            listener?.onIconThreeClicked()
        }
        binding.iconOne.setOnClickListener {
            ChatUtils.startActivityWithExtras(
                requireContext(), ActivityAddContact::class.java,null
            )
        }
        // Users of this member type do not get the header's first icon.
        if (isHqjNormalUser(
                ProfileMyData.memberType)){
            binding.iconOne.visibility = View.GONE
        }
        viewPagerAdapter = ChatPagerAdapter(childFragmentManager, lifecycle)
        binding.pager.adapter = viewPagerAdapter
        // Both pages stay created while the user switches between them.
        binding.pager.offscreenPageLimit = 3

        // The configuration callback does nothing, so this mediator sets no tab text or icon.
        TabLayoutMediator(binding.tabLayout, binding.pager){_, _->

        }.attach()
        binding.iconOne.setOnClickListener{
            showPopupMenu(binding.tabContainer)
        }
        // The order here fixes the page indexes. Contacts is page 0 and groups is page 1, which
        // the badge code and the group-tab switch below rely on.
        val oneFragment = ContactListFragment()
        viewPagerAdapter.addFragment(oneFragment, getString(R.string.tab_title_contacts_list))
        val twoFragment = GroupListFragment()
        viewPagerAdapter.addFragment(twoFragment, getString(R.string.tab_title_group_list))
        viewPagerAdapter.notifyDataSetChanged()

        chatListViewModel.chatCount.observe(viewLifecycleOwner, LiveDataObserver(6, CallbackDispatcher(7, this)))

        val friendRequestObserver: (List<GroupItem>) -> Unit = { friendRequests ->
            if (isAdded){
                if (friendRequests.isNotEmpty()) {
                    // Only items with a known status below 1 count. Statuses 0, 1, null and 0 give
                    // a count of 2.
                    val count = friendRequests.count {
                        // 先安全解包
                        val status = it.invitationStatus
                        status != null && status.toInt() < 1 // 转换并比较
                    }

                    if (count > 0) {
                        val tab = binding.tabLayout.getTabAt(1)
                        if (tab != null) {
                            // This creates the badge if it is missing, so the badge calls after it
                            // act on a real badge. The old number and text are cleared before the
                            // new number is set.
                            tab.orCreateBadge
                            tab.badge?.clearNumber()
                            tab.badge?.clearText()
                            tab.badge?.isVisible = true
                            tab.badge?.backgroundColor = requireContext().getColor(2131099782)
                            // The badge shows at most 999, so 1500 pending requests display as
                            // 999.
                            val displayCount = if (count > 999) 999 else count
                            tab.badge?.number = displayCount
                        }
                    } else {
                        // With no pending requests the badge stays but is hidden. An empty list
                        // changes nothing, so the badge keeps its previous state.
                        val tab = binding.tabLayout.getTabAt(1)
                        if (tab != null) {
                            tab.orCreateBadge
                            tab.badge?.isVisible = false
                        }
                    }
                }
            }
        }
        chatListViewModel.groupList.observe(viewLifecycleOwner, LiveDataObserver(6) { friendRequestObserver(it as List<GroupItem>) })

        // When the host asks for it, the pager opens on the group page, and the host is then told
        // that it was shown.
        val openGroupTab = listener?.shouldShowGroupTab() ?: false
        if (openGroupTab){
            binding.pager.currentItem = 1
            listener?.onGroupTabShown()
        }

        binding.searchInput.addTextChangedListener(SearchTextWatcher(17, this))
        // The watcher is added first, so restoring the host's saved search text also goes through
        // the watcher.
        binding.searchInput.setText(listener?.getSearchText())
        binding.iconTwo.setOnClickListener {
            binding.searchInput.setText("")
        }
        // WebSocket 注册监听器
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        // The key from objectKey(this) must match the one used in onDestroyView, or the callback
        // stays registered after the view is gone.
        WebSocketManager.instance?.addCallback(AppUtils.objectKey(this), this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        WebSocketManager.instance?.removeCallback(AppUtils.objectKey(this))
    }

    override fun onMessageReceived(message: ModelMessage) {}

    /**
     * Group invitations and group deletions make the host reload its groups.
     */
    override fun onHistoryLoaded(chatItem: HistoryItem) {
        if (chatItem.chatType == "SRV_GROUP_INVITATION" || chatItem.chatType == "SRV_GROUP_DEL"){
            listener?.onGroupsChanged()
        }
    }

    override fun onRefresh() {

    }

    /**
     * Besides errors, this path also receives recent-chat update frames. It only acts when the
     * manager's state is non-zero, and a missing manager counts as 0.
     */
    override fun onError(errorMessage: String) {
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        if ((WebSocketManager.instance?.state ?: 0) != 0) {
            // A message naming either group event is skipped even if it also names a recent-chat
            // event, for example one containing both SRV_RECENT_UPDATE and SRV_GROUP_DEL.
            if (!errorMessage.contains("SRV_GROUP_DEL")
                && !errorMessage.contains("SRV_GROUP_INVITATION")
                && (errorMessage.contains("SRV_RECENT_UPDATE")
                        || errorMessage.contains("SRV_OFFICIAL_MESSAGE_SEND"))
            ) {
                // Parse the JSON response
                val responseRecentChatList = Gson().fromJson(
                    errorMessage, ResponseRecentChatList::class.java
                )

                // Sync recent chat list (the socket's frames come on the main thread, where the database may not be used)
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) { syncRecentChats(responseRecentChatList) }
                    // This runs after the sync finishes, back on the lifecycle scope's main
                    // dispatcher.
                    listener?.onRecentChatsUpdated()
                }
            }
        }
    }
}
