/*
 * Hosts the group permission screen, starting from a GroupItem taken from the launching intent. It
 * inflates the layout, gives four header views GroupPermissionClickListener with indexes 0 to 3,
 * and starts with GroupPermissionFragment in frame_container. Through its host interfaces,
 * fragments read the group id, change the description text, hide header controls and ask it to
 * open a member's permission page.
 */
package com.py.hichat.contacts.group.permission

import androidx.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.view.View
import app.call.BaseActivity
import app.databinding.AvatarBinding
import app.group.GroupPermissionCallback
import app.group.GroupPermissionFragment
import app.group.mute.GroupAuthorityHost
import app.group.mute.GroupFragmentListener
import app.group.mute.GroupManagerHost
import app.group.mute.GroupManagerListener
import app.group.mute.GroupMemberPermissionFragment
import app.group.mute.GroupMuteListFragment
import app.group.mute.GroupPermissionClickListener
import app.group.mute.GroupPermissionHost
import app.group.mute.GroupWordSettingFragment
import com.py.hichat.R
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupMemberItem

class ActivityGroupPermission : BaseActivity(), GroupPermissionCallback, GroupManagerListener,
    GroupManagerHost, GroupAuthorityHost, GroupPermissionHost, GroupFragmentListener {
    companion object {
        private const val DEFAULT_MODE = 0
    }

    override lateinit var mBinding: AvatarBinding
    override var group: GroupItem? = null
    var pageFragment: GroupWordSettingFragment? = null
    var pageHelper: GroupMuteListFragment? = null
    override var filterText: String = ""
    /**
     * The JvmName keeps this property's setter from clashing on the JVM with the
     * setDescription(String) override below, which writes to the view rather than to this field.
     */
    @set:JvmName("setDescriptionValue")
    var description: String = ""
    var isEditMode: Boolean = false;

    /**
     * Returns null when no GroupItem came with the intent.
     */
    override fun currentGroupId(): String? {
        return group?.groupId
    }

    /**
     * Hides four of the header views; callHangup keeps its visibility.
     */
    override fun hideOptionViews() {
        mBinding.callSwitchCamera.visibility = View.GONE
        mBinding.callContent.visibility = View.GONE
        mBinding.callAccept.visibility = View.GONE
        mBinding.name.visibility = View.GONE
    }

    override fun setDescription(text: String) {
        mBinding.iccidHelp.setText(text)
    }

    /**
     * Packs the member id, edit flag and member item into the new fragment's arguments before
     * handing it to replaceFragmentWithAnimation.
     */
    override fun openMemberPermission(
        memberId: String,
        item: GroupMemberItem,
        inEdit: Boolean
    ) {
        val fragment = GroupMemberPermissionFragment()

        // Pass data to the fragment
        val args = Bundle().apply {
            putString("ARG_GROUP_MEMBER_ID", memberId)
            putBoolean("ARG_IS_EDIT", inEdit)
            putSerializable("ARG_GROUP_ITEM", item)
        }
        fragment.arguments = args

        replaceFragmentWithAnimation(fragment)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        // getSerializable(String, Class) is only available from API 33
        group = if (extras != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getSerializable("KEY_GROUP_ITEM", GroupItem::class.java)
            } else {
                extras.getSerializable("KEY_GROUP_ITEM") as? GroupItem
            }
        } else {
            null
        }

        // mBinding is lateinit, so the host methods above must not run before this assignment.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_permission)
        mBinding.callAccept.setOnClickListener(GroupPermissionClickListener(this, 0))
        mBinding.callContent.setOnClickListener(GroupPermissionClickListener(this, 1))
        mBinding.callHangup.setOnClickListener(GroupPermissionClickListener(this, 2))
        mBinding.name.setOnClickListener(GroupPermissionClickListener(this, 3))
        supportFragmentManager.beginTransaction().replace(
            R.id.frame_container, GroupPermissionFragment()
        ).commitAllowingStateLoss()
    }

}
