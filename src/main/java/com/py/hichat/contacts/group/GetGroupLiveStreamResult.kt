/*
 * Returns UtilAPI's live stream reply for the current group, whose id is sent with ".0" stripped
 * out.
 */
package com.py.hichat.contacts.group

import com.py.hichat.util.UtilAPI

class GetGroupLiveStreamResult(val fragment: FragmentGroupFunction) {

    public suspend fun call(): String {
        var mGroupId: String = fragment.mGroupItem.groupId
        mGroupId = mGroupId.replace(".0", "")
        return UtilAPI.getGroupLiveStream(mGroupId);
    }
}
