/*
 * Runs the app's main screen after login: a bottom tab bar whose buttons swap fragments into one
 * container, plus the callbacks that the chat, contact, profile and stranger pages call back into.
 * onCreate wires three view models to observers, sets up the tabs, and selects the home tab by a
 * simulated click. onResume runs on each return to the foreground: it checks for a login token and
 * otherwise starts the recent-chat, region, incoming-call and feedback loads. Most loading work is
 * handed to top-level suspend functions launched in lifecycleScope. Many host methods only forward
 * to these loaders or to the shared search text and group-dismiss flag.
 */
package com.py.hichat

import app.call.BaseActivity
import app.call.IncomingCallCoroutine
import com.py.hichat.chat.ChatListViewModel
import app.chat.RecentChatsHost
import app.chat.ChatListHost
import app.chat.ChatTaskMarker
import app.chat.RecentChatListHost
import app.chat.RecentChatFragment
import app.chat.task.LiveHomeFragment
import app.contacts.ContactsPageHost
import app.contacts.ContactListHost
import app.contacts.GroupListHost
import app.databinding.ActivityMainBinding
import feedback.FeedbackViewModel
import app.forward.LiveDataObserver
import app.lambdas.DispatchLambda
import app.livehome.LiveStreamListViewModel
import app.livehome.loadStreamListCoroutine
import app.main.groupListLoader
import app.main.logoutHandler
import app.main.mainStartup
import app.main.maybeKnowLoader
import app.main.profileLoader
import app.main.unreadChecker
import android.net.Uri
import com.py.hichat.models.MaybeKnowItem
import app.main.fetchExternalServiceCoroutine
import app.main.fetchRecentChatCoroutine
import app.main.MainActivityClickListener
import app.main.MainObserverCallback
import app.main.MainChooserCallback
import app.main.MainActivityRunnable
import app.menu.ProfileHost
import app.menu.SettingsFragment
import app.miniapp.WalletFragment
import app.stranger.StrangerCallback
import app.util5.ChatUtils
import app.util5.WebSocketManager
import app.webview.WebViewFragment
import app.webview.WebViewPool
import app.qr.QrCodeFragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import com.py.hichat.login.ActivityLogin
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.PlatformCode
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.getPlatformCode
import com.py.hichat.models.isChinaUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.ArrayList

class MainActivity : BaseActivity(),
    ContactsPageHost,
    RecentChatsHost,
    ProfileHost,
    ContactListHost,
    GroupListHost,
    StrangerCallback,
    ChatTaskMarker,
    RecentChatListHost,
    ChatListHost {

    companion object {
        /**
         * Set true at the start of onCreate and false at the end of onDestroy. Being static, it is
         * shared by every MainActivity instance, so one instance's onDestroy clears it even while
         * another is still open.
         */
        @JvmField
        var isAlive: Boolean = false

        /**
         * Cleared on each onResume that finds a login token; nothing else in this class writes it.
         */
        @JvmField
        var sessionTag: String = ""

        /** The chat whose page is open now, set by the chat pages ("" when none). */
        @JvmField
        var openedChatId: String = ""
    }

    /**
     * Null until setContentView in onCreate assigns it. Every use goes through safe calls, so a
     * null binding or view reference just skips that step.
     */
    @JvmField
    var binding: ActivityMainBinding? = null
    lateinit var viewModel: ChatListViewModel
    lateinit var liveStreamHomeViewModel: LiveStreamListViewModel
    lateinit var vmFeedback: FeedbackViewModel
    /**
     * Read from the KEY_GROUP_DISMISS extra in onCreate and onNewIntent, and false when that extra
     * is absent. It is exposed through isDismissGroup and shouldShowGroupTab, and cleared by
     * resetDismissGroup.
     */
    @JvmField
    var dismissGroup: Boolean = false
    /**
     * Assigned only on API 33 and up inside onCreate; reading it on older versions would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    @JvmField
    var stateFlag: Boolean = false
    @JvmField
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    @JvmField
    var searchText: String = ""
    @JvmField
    var draftText: String = ""

    /**
     * Built on the first read of value. Kotlin's default lazy is synchronized, so concurrent first
     * reads still build it only once.
     */
    @JvmField
    val recentChatDatabase: Lazy<Any?> = lazy(DispatchLambda(23, this))

    /**
     * Registered in a field initializer, during construction, which meets the rule that result
     * launchers be registered before the activity reaches STARTED.
     */
    @JvmField
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainChooserCallback(this, 0)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAlive = true
        // A launch without extras keeps dismissGroup at its default of false.
        intent.extras?.let {
            dismissGroup = it.getBoolean("KEY_GROUP_DISMISS", false)
        }
        binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        viewModel = ViewModelProvider(this).get(ChatListViewModel::class.java)
        liveStreamHomeViewModel = ViewModelProvider(this).get(LiveStreamListViewModel::class.java)
        // Observers bound to this activity receive values only while it is at least STARTED and
        // are removed on destroy, so none of them needs manual unregistering.
        viewModel.mAllChatList.observe(
            this,
            LiveDataObserver(22, MainObserverCallback(this, 0))
        )

        vmFeedback = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        vmFeedback.hasUnread.observe(
            this,
            LiveDataObserver(22, MainObserverCallback(this, 1))
        )
        val activityBinding = binding
        // Chat and explore tabs are hidden for China users and get no click listener, so a later
        // performClick on them does nothing.
        activityBinding?.chatTabButton?.let { chatTabButton ->
            if (isChinaUser()) {
                chatTabButton.setVisibility(View.GONE)
            } else {
                chatTabButton.setOnClickListener(MainActivityClickListener(this, 0))
                chatTabButton.setVisibility(View.VISIBLE)
            }
        }

        activityBinding?.homeTabButton?.setOnClickListener(MainActivityClickListener(this, 1))

        activityBinding?.exploreTabButton?.let { exploreTabButton ->
            if (isChinaUser()) {
                exploreTabButton.setVisibility(View.GONE)
            } else {
                exploreTabButton.setOnClickListener(MainActivityClickListener(this, 2))
                exploreTabButton.setVisibility(View.VISIBLE)
            }
        }

        activityBinding?.hiddenTabButton?.setVisibility(View.GONE)

        activityBinding?.profileTabButton?.setOnClickListener(MainActivityClickListener(this, 3))

        // Must come after the listeners above are set: it fires the listener on homeTabButton, so
        // the first tab is shown the same way a user tap would show it.
        activityBinding?.homeTabButton?.performClick()

        liveStreamHomeViewModel.liveStreams.observe(
            this@MainActivity,
            LiveDataObserver(22, MainObserverCallback(this, 2))
        )
        // Notification permission needs a runtime request only from Android 13 (TIRAMISU) on; on
        // older versions the launcher is never created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                MainChooserCallback(this, 1)
            )
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionLauncher.launch(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }
            }
        }
        // HQJ members get the HQJ chat and settings icons, and every other platform code gets the
        // Android ones.
        if (getPlatformCode(ProfileMyData.memberType) === PlatformCode.HQJ) {
            activityBinding?.chatTabIcon?.setImageResource(R.drawable.ic_sel_chat_hqj)
            activityBinding?.settingsTabIcon?.setImageResource(R.drawable.ic_selected_setting_hqj)
        } else {
            activityBinding?.chatTabIcon?.setImageResource(R.drawable.ic_unsel_chat_android)
            activityBinding?.settingsTabIcon?.setImageResource(R.drawable.ic_unselected_setting_android)
        }

        // Started last, after views and observers are ready, and cancelled along with the
        // activity's lifecycle.
        lifecycleScope.launch { mainStartup() }
    }

    /**
     * China users clear BaseActivity.isResumed and load the group list through loadBannerData; all
     * other users fetch the external service instead.
     */
    fun checkRegionAndLoad() {
        if (isChinaUser()) {
            BaseActivity.isResumed = false
            loadBannerData()
        } else {
            lifecycleScope.launch { fetchExternalServiceCoroutine() }
        }
    }

    fun loadHomeData() {
        // This runs in lifecycleScope, so it is cancelled when the activity is destroyed, like the
        // other launches here.
        lifecycleScope.launch { profileLoader() }
    }

    fun loadUserData() {
        lifecycleScope.launch { maybeKnowLoader() }
    }

    fun loadBannerData() {
        lifecycleScope.launch { groupListLoader() }
    }

    /**
     * Skipped while finishing, since a coroutine launched then would run only until lifecycleScope
     * is cancelled on destroy.
     */
    fun readMessagesFromDb() {
        if (isFinishing) {
            return
        }
        lifecycleScope.launch { unreadChecker() }
    }

    /**
     * Maps 1 to live home, 2 to recent chats, 3 to wallet, 4 to web view and 5 to settings,
     * marking only that tab's icon and label selected and replacing the container's fragment. Any
     * other index leaves the selection and the fragment unchanged, though the stream list is still
     * reloaded.
     */
    fun switchTab(tabIndex: Int) {
        var fragment: Fragment? = null
        liveStreamHomeViewModel.pageNum = 1
        // Reload the stream list unless the known page count is already below the current page
        val homeViewModel = liveStreamHomeViewModel
        val currentPage = homeViewModel.pageNum
        val totalPages = homeViewModel.totalPage
        // pageNum is 1 at this point, so with totalPages 0 the first test passes and with
        // totalPages 3 the second one does. The second argument of the launch is true for every
        // tab other than 1.
        if (1 > totalPages || totalPages >= currentPage) {
            // Runs in the view model's scope, so it is cancelled when the view model is cleared
            // rather than with this activity.
            homeViewModel.viewModelScope.launch { loadStreamListCoroutine(homeViewModel, tabIndex != 1) }
        }
        val activityBinding = binding
        when (tabIndex) {
            1 -> {
                activityBinding?.liveTabIcon?.setSelected(true)
                activityBinding?.liveTabLabel?.setSelected(true)
                activityBinding?.chatTabIcon?.setSelected(false)
                activityBinding?.chatTabLabel?.setSelected(false)
                activityBinding?.walletTabIcon?.setSelected(false)
                activityBinding?.walletTabLabel?.setSelected(false)
                activityBinding?.webTabIcon?.setSelected(false)
                activityBinding?.webTabLabel?.setSelected(false)
                activityBinding?.settingsTabIcon?.setSelected(false)
                activityBinding?.settingsTabLabel?.setSelected(false)
                // The same instance from LiveHomeFragment's lazy value is reused on every switch,
                // while the other tabs build a new fragment on each call.
                fragment = LiveHomeFragment.lazyValue.value
            }

            2 -> {
                activityBinding?.liveTabIcon?.setSelected(false)
                activityBinding?.liveTabLabel?.setSelected(false)
                activityBinding?.chatTabIcon?.setSelected(true)
                activityBinding?.chatTabLabel?.setSelected(true)
                activityBinding?.walletTabIcon?.setSelected(false)
                activityBinding?.walletTabLabel?.setSelected(false)
                activityBinding?.webTabIcon?.setSelected(false)
                activityBinding?.webTabLabel?.setSelected(false)
                activityBinding?.settingsTabIcon?.setSelected(false)
                activityBinding?.settingsTabLabel?.setSelected(false)
                fragment = RecentChatFragment()
            }

            3 -> {
                activityBinding?.liveTabIcon?.setSelected(false)
                activityBinding?.liveTabLabel?.setSelected(false)
                activityBinding?.chatTabIcon?.setSelected(false)
                activityBinding?.chatTabLabel?.setSelected(false)
                activityBinding?.walletTabIcon?.setSelected(true)
                activityBinding?.walletTabLabel?.setSelected(true)
                activityBinding?.webTabIcon?.setSelected(false)
                activityBinding?.webTabLabel?.setSelected(false)
                activityBinding?.settingsTabIcon?.setSelected(false)
                activityBinding?.settingsTabLabel?.setSelected(false)
                fragment = WalletFragment()
            }

            4 -> {
                activityBinding?.liveTabIcon?.setSelected(false)
                activityBinding?.liveTabLabel?.setSelected(false)
                activityBinding?.chatTabIcon?.setSelected(false)
                activityBinding?.chatTabLabel?.setSelected(false)
                activityBinding?.walletTabIcon?.setSelected(false)
                activityBinding?.walletTabLabel?.setSelected(false)
                activityBinding?.webTabIcon?.setSelected(true)
                activityBinding?.webTabLabel?.setSelected(true)
                activityBinding?.settingsTabIcon?.setSelected(false)
                activityBinding?.settingsTabLabel?.setSelected(false)
                fragment = WebViewFragment()
                // Reload the pooled web view if it has not finished loading yet
                if (WebViewPool.webViewFlags[0] == false) {
                    WebViewPool.getWebView(0, this).reload()
                }
            }

            5 -> {
                activityBinding?.liveTabIcon?.setSelected(false)
                activityBinding?.liveTabLabel?.setSelected(false)
                activityBinding?.chatTabIcon?.setSelected(false)
                activityBinding?.chatTabLabel?.setSelected(false)
                activityBinding?.walletTabIcon?.setSelected(false)
                activityBinding?.walletTabLabel?.setSelected(false)
                activityBinding?.webTabIcon?.setSelected(false)
                activityBinding?.webTabLabel?.setSelected(false)
                activityBinding?.settingsTabIcon?.setSelected(true)
                activityBinding?.settingsTabLabel?.setSelected(true)
                fragment = SettingsFragment()
            }

            else -> {

            }
        }

        // commitAllowingStateLoss lets a switch requested after onSaveInstanceState go through
        // instead of throwing IllegalStateException. The cost is that the change can be lost when
        // the activity state is restored.
        if (fragment != null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.containerLayout,
                fragment
            ).commitAllowingStateLoss()
        }
    }

    override fun getSearchText(): String {
        return searchText
    }

    /** A request found the session frozen or expired: log out, clearing the chat data, to login. */
    override fun onUserFrozen() {
        app.util5.AppUtils.launchTask(this)
    }

    override fun setSearchText(text: String) {
        searchText = text
    }

    override fun reloadHome() {
        loadHomeData()
    }

    override fun resetDismissGroup() {
        dismissGroup = false
    }

    /**
     * runOnUiThread runs the runnable at once when already on the main thread and posts it
     * otherwise, so loadUserData may start before that runnable has run.
     */
    override fun onUserDataReady() {
        runOnUiThread(MainActivityRunnable(this, 0))
        loadUserData()
    }

    override fun onMessagesChanged() {
        readMessagesFromDb()
    }

    override fun refreshRecentChats() {
        lifecycleScope.launch { fetchRecentChatCoroutine() }
    }

    /**
     * Makes sure a WebSocketManager instance exists, then closes its socket with status 1000, the
     * WebSocket protocol's normal-closure code. isAlive is cleared last.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (WebSocketManager.instance == null) {
            synchronized(WebSocketManager::class.java) {
                WebSocketManager.instance = WebSocketManager()
            }
        }
        WebSocketManager.instance?.webSocket?.close(1000, null)

        isAlive = false
    }

    /**
     * An intent without extras leaves dismissGroup as it was. One with KEY_GROUP_DISMISS true
     * clicks the chat tab button, which for China users has no listener and so does nothing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras?.let {
            dismissGroup = it.getBoolean("KEY_GROUP_DISMISS", false)
            if (dismissGroup) {
                binding?.chatTabButton?.performClick()
            }
        }
    }

    /**
     * Runs on every return to the foreground. With an empty login token it opens the login screen
     * and finishes. Otherwise it clears sessionTag and launches the recent-chat fetch, region
     * load, incoming-call check and feedback load again each time.
     */
    override fun onResume() {
        super.onResume()
        if (LoginInfoData.token.length == 0) {
            ChatUtils.startActivityWithExtras(this, ActivityLogin::class.java, null)
            finish()
        } else {
            sessionTag = ""
            lifecycleScope.launch { fetchRecentChatCoroutine() }
            checkRegionAndLoad()
            lifecycleScope.launch { IncomingCallCoroutine(this@MainActivity) }
            vmFeedback.loadFeedback()
        }
    }

    override fun isDismissGroup(): Boolean {
        return dismissGroup
    }

    override fun showBottomSheet() {
        // Each call creates and shows a new QrCodeFragment dialog.
        QrCodeFragment().show(supportFragmentManager, "")
    }

    /**
     * Passing the runnable through runOnUiThread lets this callback be invoked from any thread.
     */
    override fun onComplete() {
        runOnUiThread(MainActivityRunnable(this, 1))
    }

    /**
     * The cast is unchecked because of generic erasure: elements are not checked here, and a list
     * holding other types fails only when an element is later read as MaybeKnowItem. The list size
     * is then passed to logoutHandler.
     */
    override fun submitItems(list: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST") viewModel.setStrangerList(list as ArrayList<MaybeKnowItem>)
        val size = list.size
        logoutHandler(size)
    }

    // The contacts pages' host calls, joined to what this screen already does for its own tabs.
    override fun getNickname(): String? = searchText

    /**
     * The group tab is shown while dismissGroup is set, and onGroupTabShown clears that flag
     * through resetDismissGroup.
     */
    override fun shouldShowGroupTab(): Boolean = isDismissGroup()

    override fun onGroupTabShown() = resetDismissGroup()

    override fun onIconThreeClicked() = showBottomSheet()

    /**
     * Group changes and contact edits both reload through loadBannerData, which launches
     * groupListLoader.
     */
    override fun onGroupsChanged() = loadBannerData()

    override fun onEditContact() = loadBannerData()

    override fun onRefreshList() = loadHomeData()

    /**
     * Both recent-chat callbacks launch a new fetchRecentChatCoroutine on each call, with no
     * de-duplication in this class.
     */
    override fun onRecentChatsUpdated() = refreshRecentChats()

    override fun onRecentChatUpdated() = refreshRecentChats()
}
