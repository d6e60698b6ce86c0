package com.py.hichat.chat.group

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import app.call.BaseActivity
import app.chat.tasks.BackPressHandler
import app.chat.tasks.BackPressListener
import app.chat.tasks.ActivityCreateGroupCallback
import app.chat.tasks.FragmentListener
import app.chat.tasks.GroupInviteListener
import app.chat.tasks.CreateGroupToolbarClickListener
import app.chat.tasks.GroupChatMarker
import app.chat.tasks.GroupInviteFragment
import app.chat.tasks.GroupMemberMarker
import app.chat.tasks.GroupMuteFragment
import app.chat.tasks.GroupPermissionFragment
import app.chat.tasks.GroupSettingsMarker
import app.chat.tasks.GroupWordFragment
import app.databinding.ActivityCreateGroupBinding
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.models.ContactItem
import com.py.hichat.models.ManagerType
import com.py.hichat.models.ModelGroupManagerPermission
import com.py.hichat.models.ModelGroupCreate
import com.py.hichat.models.ModelShortCut
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.getManagerType
import kotlinx.coroutines.launch
import app.chat.tasks.loadGroupList

class ActivityCreateGroup : BaseActivity(), ActivityCreateGroupCallback, FragmentListener, GroupSettingsMarker, BackPressListener, GroupInviteListener, GroupChatMarker, GroupMemberMarker,  BackPressHandler {

    lateinit var mBinding: ActivityCreateGroupBinding
    var wordFragment: GroupWordFragment? = null
    var muteFragment: GroupMuteFragment? = null
    @set:JvmName("setIsEditMode")
    var isEditMode = false
    var pendingName: String? = null

    var groupName = ""
    var groupId = ""
    var groupIcon = ""

    val selectedContacts = ArrayList<ContactItem>()

    val invitedContacts = ArrayList<ContactItem>()
    val adminContacts = ArrayList<ContactItem>()
    val muteContacts = ArrayList<ContactItem>()
    val removedContacts = ArrayList<ContactItem>()

    var contacts: List<ContactItem> = ArrayList()

    // What the create-group steps read and write: the invited members, their managers and the
    // managers' rights, the pre-muted member ids, the banned words and the chosen shortcut.
    val memberList: ArrayList<ContactItem> get() = selectedContacts
    val managerList = ArrayList<ContactItem>()
    val managerPermissionList = ArrayList<ModelGroupManagerPermission>()
    val managers: ArrayList<ModelGroupManagerPermission> get() = managerPermissionList
    val muteIdList = ArrayList<String>()
    val wordList = ArrayList<String>()
    var searchText = ""
    var selectedType = "-1"
    val shortcutId: String get() = selectedType
    var actionEnabled = true
    var home = ""
    var optionsFragment: Fragment? = null
    var muteAll = false
    val muteListFragment: GroupMuteFragment? get() = muteFragment
    /** The step shown in the container. */
    val currentFragment: Fragment? get() = supportFragmentManager.findFragmentById(R.id.frame_container)
    var detailsFragment: Fragment? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_group)

        // One listener class serves all buttons; the int picks the action: 0 back, 1 managers, 2
        // banned words, 3 mute all.
        mBinding.imageRight.setOnClickListener(
            CreateGroupToolbarClickListener(
                this,
                DEFAULT_VALUE
            )
        )

        mBinding.imageLeft.setOnClickListener(CreateGroupToolbarClickListener(this, 1))
        mBinding.imageCenter.setOnClickListener(CreateGroupToolbarClickListener(this, 2))
        mBinding.subtitleText.setOnClickListener(CreateGroupToolbarClickListener(this, 3))

        mBinding.titleText.setText(R.string.create_group)

        // The group list is loaded only for members whose type maps to HQJ_MANAGER.
        val isAdminType = getManagerType(ProfileMyData.memberType) == ManagerType.HQJ_MANAGER

        if (isAdminType) {
            lifecycleScope.launch { loadGroupList(this@ActivityCreateGroup) }
        }

        // commitAllowingStateLoss does not throw if state was already saved, but such a
        // transaction can be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container, GroupInviteFragment())
            .commitAllowingStateLoss()
    }

    override fun hideSections() {
        mBinding.imageCenter.visibility = android.view.View.GONE
        mBinding.imageLeft.visibility = android.view.View.GONE
        mBinding.subtitleText.visibility = android.view.View.GONE
    }

    /**
     * The label names the other mode: edit mode shows "create", otherwise "edit".
     */
    fun setEditMode(isEdit: Boolean) {
        isEditMode = isEdit
        if (isEdit) {
            mBinding.subtitleText.text = getString(R.string.create)
        } else {
            mBinding.subtitleText.text = getString(R.string.edit)
        }
    }

    override fun setTitleText(text: String) {
        mBinding.titleText.text = text
    }

    /**
     * These keys must match the ones GroupPermissionFragment reads, and ContactItem must be
     * Serializable.
     */
    fun openPermissionFragment(item: ContactItem, isEdit: Boolean) {
        val fragment = GroupPermissionFragment()
        val bundle = Bundle().apply {
            putSerializable("ARG_GROUP_CONTACT_ITEM", item)
            putBoolean("ARG_IS_EDIT", isEdit)
        }
        fragment.arguments = bundle
        showFragment(fragment)
    }

    /** Shows the next step of the wizard; back returns to the step before. */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_back_in, R.anim.slide_back_out)
            .replace(R.id.frame_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun setPageTitle(text: String) = setTitleText(text)

    fun setToolbarTitle(title: String) = setTitleText(title)

    fun resetTitleBar() = hideSections()

    /** Shows the page title a step set in home. */
    fun render() = setTitleText(home)

    /** A step with its own form shows no title-bar buttons. */
    fun setupViews() = hideSections()

    /** The mute step's "select all" button reads "unselect all" once every member is muted. */
    fun updateSelectAll(allSelected: Boolean) {
        mBinding.subtitleText.setText(if (allSelected) R.string.unselect_all else R.string.select_all)
    }

    /** Marks the member with the item's contactId as a manager (or not) and keeps managerList in step. */
    fun updateManager(item: ContactItem, isManager: Boolean) {
        for (member in memberList) {
            if (member.contactId == item.contactId) member.isManager = isManager
        }
        managerList.removeAll { it.contactId == item.contactId }
        if (isManager) managerList.add(item)
    }

    /** Adds the contact to the invited members, or removes it with its manager and mute entries. */
    fun updateMember(item: ContactItem, add: Boolean) {
        selectedContacts.removeAll { it.contactId == item.contactId }
        if (add) {
            selectedContacts.add(item)
        } else {
            managerList.removeAll { it.contactId == item.contactId }
            muteIdList.remove(item.contactId.replace(".0", ""))
        }
    }

    fun openGroupChat(data: ModelGroupCreate) {

        // The id has every "g" removed, then ".0", so an id like "g12.0" is passed as "12".
        ChatUtils.startActivityWithExtras(this@ActivityCreateGroup, ActivityGroupChatPage::class.java, bundleOf(
            "KEY_GROUP" to data.id.replace("g", "").replace(".0", ""),
            "KEY_GROUP_NAME" to data.groupName,
            "KEY_GROUP_ICON" to data.icon
        ))

        // Finishing removes the creation screen from the back stack, so back from the chat does
        // not return here.
        finish() // current activity close
    }

    /** The shortcuts an HQJ manager may attach to the new group; loadGroupList fills them, the permission step lists them. */
    var shortcuts: MutableList<ModelShortCut> = ArrayList()
    var groupList: MutableList<ModelShortCut>
        get() = shortcuts
        set(value) { shortcuts = value }
}
