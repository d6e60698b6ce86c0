/*
 * Handles two clicks on the member mute screen, chosen by mode: 0 empties the search box, and any
 * other value applies the selection and hands it back. The listener reads and writes the owner's
 * memberList, selectedMembers, selectedIds and listener, so these must be set before any click.
 */
package app.chat.tasks

import android.view.View
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.models.ContactItem

internal class MemberActionListener(
    private val owner: GroupMuteFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // clearSearchInput
                owner.binding.searchInput.setText("")
            }
            else -> {
                // handleDoneClick
                if (owner.selectedMembers.isEmpty()) {
                    // With nothing selected, every member's ban flag is cleared.
                    for (i in owner.memberList.indices) {
                        (owner.memberList[i]).isBanPost = false
                    }
                } else {
                    for (i in owner.memberList.indices) {
                        val contact = owner.selectedMembers
                        for (j in contact.indices) {
                            // Ids are compared with ".0" removed, so "12.0" matches "12". A member
                            // that matches no selected contact keeps its current flag.
                            if (owner.memberList[i].contactId.replace(
                                    ".0", "",
                                ) ==
                                contact[j].contactId.replace(
                                    ".0", "",
                                )
                            ) {
                                owner.memberList[i].isBanPost =
                                    contact[j].isBanPost
                            }
                        }
                    }
                }
                // The listener must be an ActivityCreateGroup, or the cast throws. Its mute ids
                // are replaced by selectedIds before the page goes back.
                if (owner.listener != null) {
                    val result = owner.selectedIds
                    val activity =
                        owner.listener as ActivityCreateGroup
                    activity.muteIdList.clear()
                    activity.muteIdList.addAll(result)
                    activity.onBackPressed()
                }
            }
        }
    }
}
