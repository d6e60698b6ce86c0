/*
 * Searches for the current group by its id through UtilAPI, after every ".0" is stripped from that
 * id.
 */
package com.py.hichat.contacts.group

import com.py.hichat.util.UtilAPI

class SearchGroupByIdResult(val fragment: FragmentGroupFunction) {

    public suspend fun call(): String {
        var mGroupId: String = fragment.mGroupItem.groupId
        mGroupId = mGroupId.replace(".0", "")
        return UtilAPI.searchGroupById(mGroupId)
    }
}
