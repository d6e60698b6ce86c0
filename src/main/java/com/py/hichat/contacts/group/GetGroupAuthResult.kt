/*
 * Returns UtilAPI's group auth reply for the fragment's current group, with ".0" stripped from the
 * id.
 */
package com.py.hichat.contacts.group

import com.py.hichat.util.UtilAPI

class GetGroupAuthResult(val fragment: FragmentGroupFunction) {

    public suspend fun call(): String {
        var mGroupId: String = fragment.mGroupItem.groupId
        mGroupId = mGroupId.replace(".0", "")
        return UtilAPI.getGroupAuth(mGroupId);
    }
}
