/*
 * Lets the user choose which non-manager members of a group being created are muted. onCreateView
 * copies the member list and the muted ids from the host ActivityCreateGroup, flags each member
 * whose id is muted, sorts the members and binds them to a searchable list. Selection changes come
 * back through setMemberSelected, which updates selectedIds and selectedMembers and keeps the
 * host's select-all state in step. Ids are compared with ".0" removed, so "15.0" and "15" count as
 * the same member.
 */
package app.chat.tasks

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentCreateGroupMuteBinding
import app.forward.SearchableListAdapter
import app.forward.SearchTextWatcher
import app.call.BaseChatFragment
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.models.ContactItem

class GroupMuteFragment : BaseChatFragment() {
    /**
     * Set in onCreateView; reading it earlier throws, as for any unset lateinit property.
     */
    lateinit var mBinding: FragmentCreateGroupMuteBinding
    /** The page's views under the name its click listener reads. */
    val binding: FragmentCreateGroupMuteBinding get() = mBinding
    lateinit var mCreatedGroupMuteListRecyclerViewAdapter: SearchableListAdapter

    /**
     * Set in onAttach and cleared in onDetach; every host update checks it for null first.
     */
    var listener: BackPressListener? = null
    val memberList: ArrayList<ContactItem> = ArrayList()
    val selectedMembers: MutableList<ContactItem> = ArrayList()
    /** The members the list shows, as the mute-all toggle reads them. */
    val mList: MutableList<ContactItem> get() = memberList
    val selectedIds: MutableList<String> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a BackPressListener fails at attach time.
        if (context !is BackPressListener) {
            throw RuntimeException(AppUtils.concatString(requireContext(), " must implement OnFragmentInteractionListener"))
        }
        listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, 2131558615, container, false)
        val members = memberList
        val mutelist = selectedIds

        if (listener != null) {
            val label = getString(R.string.group_set_silence_setting)
            (listener as ActivityCreateGroup).run {
                setPageTitle(label)
                resetTitleBar()
                actionEnabled = false
                this.mBinding.subtitleText.setText(2131951788)
                this.mBinding.subtitleText.visibility = android.view.View.VISIBLE
            }
        }

        // Managers are left out, so they never show up as mute choices; if the host's list is
        // null, the old contents stay.
        if (listener != null) {
            val list = (listener as ActivityCreateGroup).memberList
            if (list != null) {
                members.clear()
                for (i in list.indices) {
                    if (!list[i].isManager) members.add(list[i])
                }
            }
        }

        if (listener != null) {
            val list = (listener as ActivityCreateGroup).muteIdList
            if (list != null) {
                mutelist.clear()
                mutelist.addAll(list)
            }
        }

        // Every flag is reset first, so only members whose stripped contactId matches a muted id
        // end up with isBanPost true.
        if (mutelist.size <= 0) {
            for (i in members.indices) members[i].isBanPost = false
        } else {
            for (i in members.indices) {
                members[i].isBanPost = false
                for (j in mutelist.indices) {
                    if (members[i].contactId.replace(".0", "") == mutelist[j]) {
                        members[i].isBanPost = true
                    }
                }
            }
        }

        // The list is sorted with SortComparator(0) only when there are at least two members.
        if (members.size > 1) members.sortWith(SortComparator(0))

        // Select-all shows as checked when the counts match, for example 3 muted ids and 3 listed
        // members.
        if (listener != null) {
            (listener as ActivityCreateGroup).updateSelectAll(mutelist.size == members.size)
        }

        val layoutManager = LinearLayoutManager(context)
        mBinding.suggestionList.setLayoutManager(layoutManager)

        mCreatedGroupMuteListRecyclerViewAdapter = SearchableListAdapter(requireContext(), members, this)
        (mCreatedGroupMuteListRecyclerViewAdapter.source as ArrayList<Any?>).let {
            it.clear()
            it.addAll(members)
            Log.e("setOriList", "${(mCreatedGroupMuteListRecyclerViewAdapter.source as ArrayList<*>).size}")
        }
        mBinding.suggestionList.adapter = mCreatedGroupMuteListRecyclerViewAdapter
        // Search typing goes to SearchTextWatcher; the clear icon and the title text get
        // MemberActionListener kinds 0 and 1.
        mBinding.searchInput.addTextChangedListener(SearchTextWatcher(8, this))
        mBinding.clearIcon.setOnClickListener(MemberActionListener(this, 0))
        mBinding.titleText.setOnClickListener(MemberActionListener(this, 1))
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Works on a copy that carries the new selected state. A selected id is added only once, along
     * with its copy. Deselecting removes the id and unflags stored copies with that id, but those
     * copies stay in selectedMembers until that id is selected again.
     */
    fun setMemberSelected(item: ContactItem, selected: Boolean) {
        val copy = ContactItem(
            "", item.memberId, item.contactId, item.username, item.name,
            false, item.icon, item.isBlock, item.isContact, item.isTwoWayContact,
            item.lastActivityTime, item.currentTime, item.setting, item.isContact, item.memberType,
            item.isOfficialAccount, item.isEnable, selected
        )
        val members = selectedMembers
        val mutelist = selectedIds

        if (selected) {
            if (!mutelist.contains(copy.contactId.replace(".0", ""))) {
                mutelist.add(copy.contactId.replace(".0", ""))
                // Any older copy with the same id is removed before the new one is added, so each
                // id has at most one copy.
                members.removeAll { it.contactId.replace(".0", "") == copy.contactId.replace(".0", "") }
                members.add(copy)
            }
        } else {
            // Removing an id that is not in the list changes nothing.
            mutelist.remove(copy.contactId.replace(".0", ""))
            for (i in members.indices) {
                if (members[i].contactId.replace(".0", "") == copy.contactId.replace(".0", "")) {
                    members[i].isBanPost = false
                }
            }
        }

        // Selecting the fifth of 5 members makes the count 5 == 5, which turns select-all on.
        if (listener != null) {
            (listener as ActivityCreateGroup).updateSelectAll(mutelist.size == memberList.size)
        }
    }
}
