/*
 * Lists a group's members around a GroupMemberListFragment in frame_container, with a row of three
 * image buttons above it. The GroupItem comes from the launch extras and must carry isAdmin,
 * because onCreate reads it with !!. This activity is passed to the button handlers and serves the
 * fragment through the interfaces it implements. memberList and searchText are the shared state,
 * getFilteredMembers picks the members the current user may act on, and updateActionButtons shows
 * the buttons the user's role allows. finish returns memberChanged as KEY_MEMBER_CHANGED with
 * RESULT_OK.
 */
package com.py.hichat.contacts.group

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.chat.tasks.BundleArgs
import app.chat.tasks.SortComparator
import app.databinding.ItemBaseBinding
import app.group.BackPressListener
import app.group.GroupMemberCallback
import app.group.GroupMemberClickListener
import app.group.GroupMemberListFragment
import app.group.GroupMemberListener
import com.py.hichat.R
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.models.LoginInfoData
import java.io.Serializable

class ActivityGroupMember : BaseActivity(), GroupMemberListener, BackPressListener, GroupMemberCallback {
    lateinit var binding: ItemBaseBinding
    override var groupItem: GroupItem? = null
    var memberChanged = false
    override val memberList = ArrayList<GroupMemberItem>()
    override var searchText = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Admins get every member except themselves. Managers get only members who are neither admin
     * nor manager, again excluding themselves. Anyone else gets an empty list. Ids are compared
     * after removing ".0", so "42.0" matches a login id of "42". groupItem and its isAdmin must be
     * non-null, and so must isManager for non-admins.
     */
    fun getFilteredMembers(): ArrayList<GroupMemberItem> {
        val filteredMembers = ArrayList<GroupMemberItem>()
        val sourceMemberList: ArrayList<GroupMemberItem> = memberList
        for (i in sourceMemberList.indices) {
            if (groupItem!!.isAdmin!!) {
                if (sourceMemberList[i].memberId.replace(".0", "") != LoginInfoData.memberId
                ) {
                    filteredMembers.add(sourceMemberList[i])
                }
            } else if (groupItem!!.isManager!!) {
                if (sourceMemberList[i].memberId.replace(
                        ".0", ""
                    ) != LoginInfoData.memberId && !sourceMemberList[i].isAdmin && !sourceMemberList[i].isManager
                ) {
                    filteredMembers.add(sourceMemberList[i])
                }
            }
        }
        if (filteredMembers.size > 1) {
            filteredMembers.sortWith(
                SortComparator(5)
            )
        }
        return filteredMembers
    }

    /**
     * Throws if groupItem or its groupId is null.
     */
    override fun getGroupId(): String {
        return groupItem?.groupId!!
    }

    /**
     * For a manager with authority, imageFirst follows addUser and imageThird follows delUser, and
     * the row is shown if either is allowed. If neither is allowed, the row's visibility is left
     * as it was. A manager without authority changes nothing.
     */
    override fun updateActionButtons(show: Boolean) {
        if (!show) {
            binding.layoutRoot.visibility = View.GONE
        } else if (groupItem!!.isAdmin!!) {
            binding.layoutRoot.visibility = View.VISIBLE
        } else {
            if (groupItem!!.isManager == true && groupItem!!.authority != null) {
                if (groupItem!!.authority!!.addUser) {
                    binding.imageFirst.visibility = View.VISIBLE
                    binding.layoutRoot.visibility = View.VISIBLE
                } else {
                    binding.imageFirst.visibility = View.GONE
                }
                if (groupItem!!.authority!!.delUser) {
                    binding.imageThird.visibility = View.VISIBLE
                    binding.layoutRoot.visibility = View.VISIBLE
                } else {
                    binding.imageThird.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The count and the title share textView, so whichever call runs last is the one shown.
     */
    override fun setMemberCountText(memberCount: Int) {
        binding.textView.text = getString(R.string.group_member_count_format).format(memberCount)
    }

    override fun setToolbarTitle(title: String) {
        binding.textView.text = title
    }

    override fun finish() {
        val resultIntent = Intent()
        resultIntent.putExtra("KEY_MEMBER_CHANGED", memberChanged)
        setResult(Activity.RESULT_OK, resultIntent)
        super.finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        groupItem = if (bundle != null) {
            // Android 13+ goes through the helper; older versions read the extra directly.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                BundleArgs.getGroupItemArg(bundle)
            } else {
                bundle.getSerializable("KEY_GROUP_ITEM") as? GroupItem
            }
            serializable as GroupItem?
        } else {
            null
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_member)
        Log.d("isAdmin", groupItem?.isAdmin!!.toString())
        // This sets only the initial state: admins see the row, and everyone else starts with it
        // hidden until updateActionButtons changes it.
        if (groupItem!!.isAdmin!!) {
            binding.layoutRoot.visibility = View.VISIBLE
        } else {
            binding.layoutRoot.visibility = View.GONE
        }
        binding.imageFirst.setOnClickListener(GroupMemberClickListener(this, 0))
        binding.imageThird.setOnClickListener(GroupMemberClickListener(this, 1))
        binding.imageSecond.setOnClickListener(GroupMemberClickListener(this, 2))
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.frame_container, GroupMemberListFragment())
            commitAllowingStateLoss()
        }
        // The commit above is scheduled rather than run at once, so this title shows first and a
        // later setMemberCountText or setToolbarTitle replaces it.
        binding.textView.setText(R.string.group_member)
    }
}
