/*
 * Reads the group id from the hosting ActivityGroupMember, strips ".0" from it, and returns the
 * API client's raw member-list response.
 */
package app.group

import app.util5.AppGlobals
import com.py.hichat.contacts.group.ActivityGroupMember

internal class GroupInfoRequest(private val fragment: GroupMemberListFragment) {
    fun run(): String {
        val groupIdString =
            (fragment.listener as ActivityGroupMember).getGroupId()!!
        val gId = groupIdString.replace(".0", "")
        return AppGlobals.apiClient.listGroupMembers(gId)
    }
}
