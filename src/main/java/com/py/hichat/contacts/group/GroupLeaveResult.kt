/*
 * Leaves the fragment's current group through UtilAPI and returns the reply; it suspends, so call
 * it from a coroutine.
 */
package com.py.hichat.contacts.group

import com.py.hichat.util.UtilAPI

class GroupLeaveResult(val fragment: FragmentGroupFunction) {

    public suspend fun call(): String {
        var mGroupId: String = fragment.mGroupItem.groupId
        mGroupId = mGroupId.replace(".0", "")
        return UtilAPI.groupLeave(mGroupId);
    }
}
