package com.py.hichat.chat.group

import com.py.hichat.models.ContactItem
import com.py.hichat.models.SettingPrompt

/*
 * The contact model under the forms the older create-group pages (FragmentCreateGroup*,
 * FragmentGroupInvite) use: the earlier constructor, whose last three flags are the certified,
 * enabled and muted ones, and the selection flag by its earlier name.
 */

internal fun ContactItem(
    id: String, memberId: String, contactId: String, username: String, name: String,
    isCustomerService: Boolean, icon: String?, isBlock: Boolean, isContact: Boolean, isTwoWayContact: Boolean,
    lastActivityTime: Long?, currentTime: Long?, setting: SettingPrompt,
    isCertified: Boolean, isEnable: Boolean, isBanPost: Boolean,
) = ContactItem(
    id, memberId, contactId, username, name, isCustomerService, icon, isBlock, isContact, isTwoWayContact,
    lastActivityTime, currentTime, setting, isCertified, isEnable = isEnable, isBanPost = isBanPost,
)

internal var ContactItem.isSelected: Boolean
    get() = selected
    set(value) {
        selected = value
    }
