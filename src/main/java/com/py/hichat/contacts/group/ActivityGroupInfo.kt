/*
 * Shows a group's details around a GroupInfoFragment in frame_container, using a serialized
 * GroupItem and a from-chat flag taken from the launch extras. The user's admin or manager role,
 * with its authority, decides whether the edit control (statusTextView) is shown and which click
 * handler it gets. The hosted screens reach this activity through the host interfaces it
 * implements, and every finish packs groupItem, memberChanged and adminLeft into a RESULT_OK
 * intent. When the screen was opened from the chat, going to the chat finishes it instead of
 * starting a new chat page.
 */
package com.py.hichat.contacts.group

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.chat.tasks.BundleArgs
import app.databinding.AvatarTextBinding
import app.group.GroupChatHost
import app.group.GroupInfoActivityClickListener
import app.group.GroupInfoFragment
import app.group.GroupInfoHost
import app.group.GroupLinkListener
import app.group.GroupNameHost
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.GroupItem
import java.io.Serializable

class ActivityGroupInfo : BaseActivity(), GroupLinkListener, GroupInfoHost, GroupNameHost,
    GroupChatHost {
    // The live setting screen answers RESULT_OK when it was opened from the chat: go back there.
    val liveSettingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // This calls the overridden finish, so the caller still gets the result intent.
        if (it.resultCode == Activity.RESULT_OK) finish()
    }

    lateinit var binding: AvatarTextBinding
    override var groupItem: GroupItem? = null
    /**
     * Both start false and are sent back by finish as KEY_GROUP_MEMBER_CHANGED and
     * KEY_GROUP_ADMIN_LEAVE.
     */
    var memberChanged = false
    var adminLeft = false
    var isFromChat = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Returns an empty string when there is no group or no groupAuthority. It returns the nickname
     * when nickname editing is allowed and a nickname is set. Otherwise it fills the anonymous
     * format with the group number minus ".0", so "12.0" becomes "12".
     */
    fun getDisplayGroupName(): String {
        val currentGroup = groupItem
        return if (currentGroup == null) {
            ""
        } else if (currentGroup.groupAuthority != null) {
            if (currentGroup.groupAuthority!!.editGroupNickname) {
                if (currentGroup.groupNickname == null) {
                    getString(R.string.group_anonymous_member_number_format).format(
                        currentGroup.groupNumber.replace(".0", "")
                    )
                } else {
                    currentGroup.groupNickname!!
                }
            } else {
                getString(R.string.group_anonymous_member_number_format).format(
                    currentGroup.groupNumber.replace(".0", "")
                )
            }
        } else {
            ""
        }
    }

    /**
     * For a non-admin with show true, groupItem and isManager must be non-null or the !! throws.
     * The admin branch attaches no click handler; onCreate adds one.
     */
    override fun updateEditVisibility(show: Boolean) {
        if (!show) {
            binding.statusTextView.visibility = View.GONE
        } else if (groupItem!!.isAdmin == true) {
            binding.statusTextView.visibility = View.VISIBLE
        } else if (groupItem!!.isManager!! && groupItem!!.authority != null) {
            if (groupItem!!.authority!!.updateGroupInfo) {
                binding.statusTextView.visibility = View.VISIBLE
                binding.statusTextView.setOnClickListener(GroupInfoActivityClickListener(this, 3))
            } else {
                binding.statusTextView.visibility = View.GONE
            }
        } else {
            binding.statusTextView.visibility = View.GONE
        }
    }

    override fun setGroupNameText(text: String) {
        binding.nameTextView.text = text
    }

    override fun setGroupIcon(icon: String) {
        // Kept on groupItem so that finish returns it as KEY_GROUP_ICON_LINK; it is ignored when
        // there is no group.
        groupItem?.icon = icon
    }

    /**
     * When opened from the chat, this only finishes, first setting the chat page's static
     * pendingEditBackground flag for an edit request. Otherwise it starts a new chat page with the
     * group id, name and icon, adding KEY_CONTACT_IS_SHOW_EDIT_BACKGROUND when editing.
     */
    fun openGroupChat(groupId: String, groupName: String, groupIcon: String?, isEdit: Boolean) {
        if (isEdit) {
            if (isFromChat) {
                ActivityGroupChatPage.pendingEditBackground = true
                finish()
            } else {
                val extra = bundleOf(
                    "KEY_GROUP" to groupId,
                    "KEY_GROUP_NAME" to groupName,
                    "KEY_GROUP_ICON" to groupIcon,
                    "KEY_CONTACT_IS_SHOW_EDIT_BACKGROUND" to true
                )
                ChatUtils.startActivityWithExtras(
                    this, ActivityGroupChatPage::class.java, extra
                )
            }
        } else if (isFromChat) {
            finish()
        } else {
            val extra = bundleOf(
                "KEY_GROUP" to groupId, "KEY_GROUP_NAME" to groupName, "KEY_GROUP_ICON" to groupIcon
            )
            ChatUtils.startActivityWithExtras(
                this, ActivityGroupChatPage::class.java, extra
            )
        }
    }

    /**
     * The result code is always RESULT_OK, so callers read the extras. The icon link is added only
     * when an icon is known.
     */
    override fun finish() {
        val resultIntent = Intent()
        resultIntent.putExtra("KEY_GROUP_NAME", groupItem?.groupName)
        resultIntent.putExtra("KEY_GROUP_MEMBER_CHANGED", memberChanged)
        resultIntent.putExtra("KEY_GROUP_ADMIN_LEAVE", adminLeft)
        if (groupItem != null && groupItem!!.icon != null) {
            resultIntent.putExtra("KEY_GROUP_ICON_LINK", groupItem?.icon)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        if (bundle != null) {
            // Android 13+ goes through the helper; older versions read the extra directly.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                BundleArgs.getGroupItemArg(bundle)
            } else {
                bundle.getSerializable("KEY_GROUP_ITEM") as? GroupItem
            }
            groupItem = serializable as GroupItem?
            isFromChat = bundle.getBoolean(
                "KEY_IS_FROM_CHAT", false
            )
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_info)
        // Without a GroupItem only the layout is shown, with no edit handler, no image handler and
        // no fragment.
        if (groupItem != null) {
            if (groupItem!!.isAdmin == true) {
                updateEditVisibility(true)
                binding.statusTextView.setOnClickListener(GroupInfoActivityClickListener(this, 0))
            } else if (groupItem!!.isManager == true) {
                if (groupItem!!.authority != null) {
                    if (groupItem!!.authority!!.updateGroupInfo) {
                        // updateEditVisibility(true) attaches handler variant 3, which the next
                        // line replaces with variant 1.
                        updateEditVisibility(true)
                        binding.statusTextView.setOnClickListener(GroupInfoActivityClickListener(this, 1))
                    } else {
                        updateEditVisibility(false)
                    }
                } else {
                    updateEditVisibility(false)
                }
            } else {
                updateEditVisibility(false)
            }
            binding.imageView.setOnClickListener(GroupInfoActivityClickListener(this, 2))
            // The container is checked rather than savedInstanceState, so a fragment restored
            // after recreation is reused and not added twice.
            if (supportFragmentManager.findFragmentById(R.id.frame_container) == null) supportFragmentManager.beginTransaction().apply {
                add(R.id.frame_container, GroupInfoFragment())
                // Does not throw if state was already saved; a fragment missing after restore is
                // added again.
                commitAllowingStateLoss()
            }
        }
    }
}
