/*
 * Shares the host's groupItem, memberList and searchText with the fragment, which can read and
 * write them, plus the member-count and toolbar-button updates.
 */
package app.group

import com.py.hichat.models.GroupItem
import com.py.hichat.models.GroupMemberItem

/** The host of GroupMemberListFragment (ActivityGroupMember). */
interface GroupMemberCallback {
    var groupItem: GroupItem?
    val memberList: ArrayList<GroupMemberItem>
    var searchText: String
    fun getGroupId(): String
    fun updateActionButtons(show: Boolean)
    fun setMemberCountText(memberCount: Int)
    fun finish()
}
