/*
 * Gives a fragment the host's group and filter text, and lets it set the description, hide options
 * or finish.
 */
package app.group.mute

import com.py.hichat.models.GroupItem

/** The host of GroupManagerAddFragment (ActivityGroupPermission). */
interface GroupManagerHost {
    val group: GroupItem?
    val filterText: String
    fun currentGroupId(): String?
    fun setDescription(text: String)
    fun hideOptionViews()
    fun finish()
}
