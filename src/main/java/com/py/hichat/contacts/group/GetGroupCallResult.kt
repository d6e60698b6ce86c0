/*
 * Fetches the current group's call reply from UtilAPI, sending the group id with every ".0"
 * removed.
 */
package com.py.hichat.contacts.group

import com.py.hichat.util.UtilAPI

class GetGroupCallResult(val fragment: FragmentGroupFunction) {

    public suspend fun call(): String {
        var mGroupId: String = fragment.mGroupItem.groupId
        mGroupId = mGroupId.replace(".0", "")
        return UtilAPI.getGroupCall(mGroupId);
    }
}
