/*
 * Exposes the host's group, avatar binding and current group id, and lets a fragment set the
 * description, open one member's permissions with an edit flag, or finish.
 */
package app.group.mute

import app.databinding.AvatarBinding
import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupMemberItem

/** The host of GroupManagerFragment (ActivityGroupPermission). */
interface GroupManagerListener {
    val group: GroupItem?
    val mBinding: AvatarBinding
    fun currentGroupId(): String?
    fun setDescription(text: String)
    fun openMemberPermission(memberId: String, item: GroupMemberItem, inEdit: Boolean)
    fun finish()
}
