/*
 * Hands the fragment a nullable shared groupItem, plus title, edit-button and navigation calls.
 */
package app.group

import com.py.hichat.models.GroupItem

/** The host of ChangeManagementFragment (ActivityGroupInfo). */
interface GroupChatHost {
    var groupItem: GroupItem?
    fun finish()
    fun onBackPressed()
    fun setGroupNameText(text: String)
    fun updateEditVisibility(show: Boolean)
}
