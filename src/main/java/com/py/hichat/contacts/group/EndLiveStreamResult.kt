/*
 * Ends the live stream of the fragment's current group through UtilAPI and returns its string
 * reply.
 */
package com.py.hichat.contacts.group

import com.py.hichat.util.UtilAPI

class EndLiveStreamResult(val fragment: FragmentGroupFunction) {

    public suspend fun call(): String {
        var mGroupId: String = fragment.mGroupItem.groupId
        // Removes every ".0" in the id, so "42.0" becomes "42".
        mGroupId = mGroupId.replace(".0", "")
        return UtilAPI.endLiveStream(mGroupId)
    }
}
