package app.forward

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.group.ChangeManagementFragment
import app.group.GroupAddMemberFragment
import app.group.GroupMemberListFragment
import app.group.GroupNicknameFragment
import app.group.GroupRemoveMemberFragment
import app.group.mute.GroupManagerAddFragment
import app.group.mute.GroupMuteListFragment
import app.group.mute.GroupWordSettingFragment
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import app.chat.tasks.CreateGroupManagerFragment
import app.chat.tasks.GroupInviteFragment
import app.chat.tasks.GroupManagerFragment
import app.chat.tasks.CreateGroupFragment
import app.chat.tasks.GroupMuteFragment
import app.chat.tasks.SearchGameFragment
import com.py.hichat.chat.group.ActivityCreateGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.chat.tasks.AssistantListFragment
import app.chat.tasks.refreshAssistantListCoroutine
import app.contacts.ContactTabsFragment
import app.contacts.ContactListFragment
import app.contacts.ContactViewModel
import app.contacts.ForwardContactViewModel
import app.contacts.GroupListFragment
import app.live.SearchGameDialogFragment
import app.trading.ui.TransferConfirmFragment
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.chat.namecard.ActivitySendNameCard
import com.py.hichat.contacts.ActivityContacts
import kotlinx.coroutines.launch

/**
 * The search boxes' text watcher: kind names the screen whose list follows the typed text. A list
 * screen filters its adapter from the adapter's unfiltered copy (blank text shows it whole); the
 * game search searches again with the text.
 */
class SearchTextWatcher(private val kind: Int, private val host: Any) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        when (kind) {
            // The forward sheet's box: both pages follow the shared keyword; the clear icon shows
            // while there is text.
            0 -> (host as ForwardBottomSheet).run {
                binding.clearIcon.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
                ViewModelProvider(requireActivity())[ForwardContactViewModel::class.java].keyword.value = text.trim()
            }
            // The live stream's chat box: an "@" word at the cursor opens the member list under
            // the box, filtered by what follows the "@"; any other word closes it.
            2 -> (host as ActivityGroupStream).run {
                val word = text.substring(0, mBinding.etChatMsg.selectionStart.coerceIn(0, text.length))
                    .split(' ', '\n').last()
                if (word.startsWith("@") && word.count { it == '@' } == 1) {
                    ActivityGroupStream.filterMemberListView(this, word.drop(1).lowercase())
                    mBinding.scrollView.visibility = View.VISIBLE
                } else {
                    mBinding.scrollView.visibility = View.GONE
                }
            }
            3 -> (host as SearchGameFragment).search(text.trim())
            // 4, the assistant chat's unread badge (textSecond): its count is set and shown by
            // the history updates; nothing follows its text.
            // The assistant list's box: the list keeps the assistants whose name holds the text
            // (refreshAssistantListCoroutine reads the box); the clear icon shows while there is text.
            5 -> (host as AssistantListFragment).run {
                binding.cameraLabel.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
                lifecycleScope.launch { refreshAssistantListCoroutine(this@run) }
            }
            6 -> filter((host as GroupManagerFragment).adapter, text)
            7 -> filter((host as CreateGroupManagerFragment).mCreateGroupManagerAddRecyclerViewAdapter, text)
            8 -> filter((host as GroupMuteFragment).mCreatedGroupMuteListRecyclerViewAdapter, text)
            // The create-group step's name box: create and next stay off until the group has a name.
            10 -> (host as CreateGroupFragment).mBinding.run {
                titleView.isEnabled = text.isNotBlank()
                subtitleView.isEnabled = text.isNotBlank()
            }
            11 -> {
                val fragment = host as GroupInviteFragment
                // The contact load reapplies this text when it refreshes the list.
                (fragment.listener as? ActivityCreateGroup)?.searchText = text.trim()
                filter(fragment.groupInviteAdapter, text)
            }
            // 12, the league schedule's box: its text is searched from the search button
            // (SearchBarClickListener 0); the schedule's filters stay as they are.
            // The transfer sheet's trade password: one dot a digit typed, in the six boxes.
            13 -> (host as TransferConfirmFragment).binding.run {
                listOf(imageView1, imageView2, imageView3, imageView4, imageView5, imageView6).forEachIndexed { i, dot ->
                    dot.visibility = if (i < text.length) View.VISIBLE else View.INVISIBLE
                }
            }
            // The name-card screen's box: the contacts whose name holds the text; the clear icon
            // shows while there is text.
            15 -> (host as ActivitySendNameCard).run {
                mBinding.rightIcon?.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
                mNameCardContactListRecyclerViewAdapter.filterContacts(text.trim())
            }
            // The contacts screen's box: the host keeps the text, which the contact list sends as
            // its search key and the group list filters by; the may-know page observes it too.
            17 -> (host as ContactTabsFragment).run {
                binding.iconTwo.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
                (listener as? ActivityContacts)?.searchText = text.trim()
                ViewModelProvider(requireActivity())[ContactViewModel::class.java].searchText.value = text.trim()
                for (page in viewPagerAdapter.mFragmentList) {
                    if (page is ContactListFragment && page.isAdded) {
                        page.canLoad = true
                        page.page = 1
                        page.requestContacts(text.trim(), true)
                    }
                    if (page is GroupListFragment && page.isAdded) page.refreshGroupList()
                }
            }
            // groupadmin's search boxes (app.group / app.group.mute): the clear icon shows while
            // there is text; blank text brings the whole list back.
            18 -> (host as GroupAddMemberFragment).run { searchList(adapter, binding.imageView, text) }
            20 -> (host as ChangeManagementFragment).run { searchList(mChangeAdminRecyclerViewAdapter, mBinding.clearButton!!, text) }
            21 -> (host as GroupMemberListFragment).run {
                binding.searchIcon.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
                adapter.filterContacts(if (text.isBlank()) "" else text)
                // The member load reapplies this text when it refreshes the list.
                listener?.searchText = text.trim()
            }
            22 -> (host as GroupNicknameFragment).run { binding.textView.isEnabled = text.isNotBlank() }
            23 -> (host as GroupRemoveMemberFragment).run { searchList(mGroupRemoveMemberRecyclerViewAdapter, mBinding.imageView, text) }
            26 -> (host as app.group.mute.GroupManagerFragment).run { searchList(managerAdapter, binding.imageView, text) }
            27 -> (host as GroupManagerAddFragment).run {
                searchList(adapter, binding.iconImage, text)
                (listener as? ActivityGroupPermission)?.filterText = text.trim()
            }
            28 -> (host as GroupMuteListFragment).run { searchList(mGroupMuteListRecyclerViewAdapter, mBinding.clearButton, text) }
            // The live schedule's search dialog: the text is searched again from the first page, as
            // its search button does; a blank box keeps the results.
            24 -> (host as SearchGameDialogFragment).run {
                if (text.isNotBlank()) {
                    hasMore = true
                    pageNum = 1
                    schedules = null
                    results.clear()
                    searchAdapter.notifyDataSetChanged()
                    loadGames(text.trim())
                }
            }
            // 25, the live schedule's box: the search button (ActionClickListener 0) hands its text
            // to the search dialog.
            29 -> (host as GroupWordSettingFragment).run {
                mBinding.iconImage.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
                if (text.isBlank()) mGroupWordListRecyclerViewAdapter.resetList() else mGroupWordListRecyclerViewAdapter.searchWord(text)
                (listener as? ActivityGroupPermission)?.filterText = text.trim()
            }
        }
    }

    private fun searchList(adapter: SearchableListAdapter, clear: View, text: String) {
        clear.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
        filter(adapter, text)
    }

    private fun filter(adapter: SearchableListAdapter, text: String) {
        if (text.isBlank()) adapter.resetList() else adapter.search(text.trim())
    }
}
