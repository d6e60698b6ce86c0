package app.forward

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.group.ChangeManagementFragment
import app.group.GroupAddMemberFragment
import app.group.GroupMemberListFragment
import app.group.GroupNicknameFragment
import app.group.GroupRemoveMemberFragment
import app.group.mute.GroupManagerFragment2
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
            3 -> (host as SearchGameFragment).search(text.trim())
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
            27 -> (host as GroupManagerFragment2).run {
                searchList(adapter, binding.iconImage, text)
                (listener as? ActivityGroupPermission)?.filterText = text.trim()
            }
            28 -> (host as GroupMuteListFragment).run { searchList(mGroupMuteListRecyclerViewAdapter, mBinding.clearButton, text) }
            29 -> (host as GroupWordSettingFragment).run {
                mBinding.iconImage.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
                if (text.isBlank()) mGroupWordListRecyclerViewAdapter.resetList() else mGroupWordListRecyclerViewAdapter.searchWord(text)
                (listener as? ActivityGroupPermission)?.filterText = text.trim()
            }
        }
    }

    private fun searchList(adapter: MultiTypeAdapter2, clear: View, text: String) {
        clear.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
        filter(adapter, text)
    }

    private fun filter(adapter: MultiTypeAdapter2, text: String) {
        if (text.isBlank()) adapter.resetList() else adapter.search(text.trim())
    }
}
