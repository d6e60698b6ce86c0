package com.py.hichat.contacts

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.call.BaseActivity
import app.chat.MainViewModel
import app.contacts.ContactsPageHost
import app.contacts.ContactListHost
import app.contacts.ContactTabsFragment
import app.contacts.GroupListHost
import app.contacts.loadGroupList
import app.contacts.loadMaybeKnow
import app.qr.QrCodeFragment
import app.stranger.StrangerCallback
import kotlinx.coroutines.launch

/**
 * Contacts screen, opened from the Chats header: hosts ContactTabsFragment (contacts and groups tabs)
 * and loads the group list and the people you may know into the shared view model.
 */
class ActivityContacts : BaseActivity(), ContactsPageHost, ContactListHost, GroupListHost, StrangerCallback {

    lateinit var viewModel: MainViewModel
    @get:JvmName("getSearchTextValue")
    var searchText: String = ""
    private var showGroupTab = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, ContactTabsFragment())
            .commitAllowingStateLoss()
        lifecycleScope.launch {
            loadGroupList()
            loadMaybeKnow()
        }
    }

    fun onContactsLoaded(list: ArrayList<*>) {
        viewModel.chatCount.value = list
    }

    override fun getSearchText(): String = searchText

    override fun getNickname(): String? = searchText

    override fun shouldShowGroupTab(): Boolean = showGroupTab

    override fun onGroupTabShown() {
        showGroupTab = false
    }

    override fun onIconThreeClicked() {
        QrCodeFragment().show(supportFragmentManager, "")
    }

    override fun onGroupsChanged() {
        lifecycleScope.launch { loadGroupList() }
    }

    override fun onEditContact() {
        lifecycleScope.launch { loadGroupList() }
    }

    override fun onRefreshList() {
        lifecycleScope.launch { loadGroupList() }
    }

    override fun onRecentChatsUpdated() {}

    /** The "may know" tab's fresh list: its badge follows it. */
    override fun submitItems(list: ArrayList<*>) {
        onContactsLoaded(list)
    }

    override fun reloadHome() {
        lifecycleScope.launch { loadMaybeKnow() }
    }

    override fun onUserDataReady() {}

    override fun onComplete() {}

    override fun onRecentChatUpdated() {}

    override fun onUserFrozen() {
        // As the loaders do on 401: the frozen account leaves the contacts screen.
        onBackPressedDispatcher.onBackPressed()
    }
}
