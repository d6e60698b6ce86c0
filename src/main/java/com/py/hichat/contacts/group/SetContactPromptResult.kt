/*
 * Sends the checked state of the notification switch to UtilAPI.setGroupPrompt for the fragment's
 * current group and returns the reply string.
 */
package com.py.hichat.contacts.group

import com.py.hichat.util.UtilAPI

class SetContactPromptResult(val fragment: FragmentGroupFunction) {

    public suspend fun call(): String {
        var mGroupId: String = fragment.mGroupItem.groupId
        mGroupId = mGroupId.replace(".0", "")
        return UtilAPI.setGroupPrompt(mGroupId, fragment.mBinding.swNotification.isChecked)
    }
}
