/*
 * Returns UtilAPI's groupListMember reply for the fragment's current group, sending the id with
 * each ".0" removed.
 */
package com.py.hichat.contacts.group

import com.py.hichat.util.UtilAPI

class GroupListMemberResult(val fragment: FragmentGroupFunction) {

    public suspend fun call(): String {
        var mGroupId: String = fragment.mGroupItem.groupId
        mGroupId = mGroupId.replace(".0", "")
        return UtilAPI.groupListMember(mGroupId);
    }
}
