package com.py.hichat.chat.group

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.bundle.BundleUtils
import app.call.BaseActivity
import app.chat.tasks.BackPressHandler
import app.chat.tasks.BackPressListener
import app.chat.tasks.ActivityCreateGroupCallback
import app.chat.tasks.FragmentListener
import app.chat.tasks.GroupInviteListener
import app.chat.tasks.CreateGroupClickListener2
import app.chat.tasks.GroupChatMarker
import app.chat.tasks.GroupInviteFragment
import app.chat.tasks.GroupListLoader
import app.chat.tasks.GroupMemberMarker
import app.chat.tasks.GroupMuteFragment
import app.chat.tasks.GroupPermissionFragment
import app.chat.tasks.GroupSettingsMarker
import app.chat.tasks.GroupWordFragment
import app.databinding.ImageTextBinding3
import app.text.StringUtils
import app.util.pair.ExtraPair
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.models.ContactItem
import com.py.hichat.models.ManagerType
import com.py.hichat.models.ModelGroupCreate
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.getManagerType
import kotlinx.coroutines.launch
import app.chat.tasks.loadGroupList

class ActivityCreateGroup : BaseActivity(), ActivityCreateGroupCallback, FragmentListener, GroupSettingsMarker, BackPressListener, GroupInviteListener, GroupChatMarker, GroupMemberMarker,  BackPressHandler {

    lateinit var mBinding: ImageTextBinding3
    var wordFragment: GroupWordFragment? = null
    var muteFragment: GroupMuteFragment? = null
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

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_group)

        // One listener class serves all buttons; the int picks the action: 0 back, 1 managers, 2
        // banned words, 3 mute all.
        mBinding.imageRight.setOnClickListener(
            CreateGroupClickListener2(
                this,
                DEFAULT_VALUE
            )
        )

        mBinding.imageLeft.setOnClickListener(CreateGroupClickListener2(this, 1))
        mBinding.imageCenter.setOnClickListener(CreateGroupClickListener2(this, 2))
        mBinding.subtitleText.setOnClickListener(CreateGroupClickListener2(this, 3))

        mBinding.titleText.setText(R.string.create_group)

        // The group list is loaded only for members whose type maps to HQJ_MANAGER.
        val isAdminType = ProfileMyData.memberType.getManagerType() == ManagerType.HQJ_MANAGER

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

    fun openGroupChat(data: ModelGroupCreate) {

        // The id has every "g" removed, then ".0", so an id like "g12.0" is passed as "12".
        ChatUtils.startActivityWithExtras(this@ActivityCreateGroup, ActivityGroupChatPage::class.java, BundleUtils.bundleOf(
            ExtraPair("KEY_GROUP", StringUtils.replace(StringUtils.replace(data.id, "g", ""), ".0", "")),
            ExtraPair("KEY_GROUP_NAME", data.groupName),
            ExtraPair("KEY_GROUP_ICON", data.icon)
        ))

        // Finishing removes the creation screen from the back stack, so back from the chat does
        // not return here.
        finish() // current activity close
    }

}
