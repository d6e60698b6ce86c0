/*
 * Reacts to clicks on a row of the group manager list, using the owner fragment and, through its
 * listener, the group creation activity. Types 0 and 1 both pass the clicked contact to
 * updateManager with true. Type 2 asks for confirmation in a dialog whose delete button runs this
 * class again as type 3 on the same holder, which clears the member's manager state and refreshes
 * the fragment's list.
 */
package app.chat.history

import android.util.Log
import android.view.View
import app.chat.tasks.GroupManagerFragment
import app.forward.SearchableListAdapter
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.models.ContactItem

class GroupMemberClickListener(
    private val host: SearchableListAdapter,
    private val holder: ManagerRemoveContactViewHolder,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast fails with ClassCastException unless host.owner is a GroupManagerFragment, and
        // every branch depends on it.
        val groupFragment = host.owner as GroupManagerFragment
        when (clickType) {
            0 -> {
                // replace drops every occurrence of ".0", so a memberId of "12.0" becomes "12"; in
                // types 0 to 2 the result is only logged.
                val getMemberId = (host.mList[holder.bindingAdapterPosition] as ContactItem).memberId.replace(
                    ".0",
                    ""
                )
                Log.e("memberId", getMemberId)
                val list = host.mList[holder.bindingAdapterPosition] as ContactItem
                val listener = groupFragment.listener
                if (listener != null) {
                    (listener as ActivityCreateGroup).updateManager(list, true)
                }
            }

            1 -> {
                val getMemberId = (host.mList[holder.bindingAdapterPosition] as ContactItem).memberId.replace(
                    ".0",
                    ""
                )
                Log.e("memberId", getMemberId)
                val list = host.mList[holder.bindingAdapterPosition] as ContactItem
                val listener = groupFragment.listener
                if (listener != null) {
                    (listener as ActivityCreateGroup).updateManager(list, true)
                }
            }

            2 -> {
                val memberId = (host.mList[holder.bindingAdapterPosition] as ContactItem).memberId.replace(
                    ".0",
                    ""
                )
                Log.e("memberId", memberId)
                val builder = DialogBuilder(
                    groupFragment.requireActivity()
                )
                builder.apply {
                    iconType = 1
                    title = String.format(
                        host.context.getString(R.string.set_manager_remove_format),
                        (host.mList[holder.bindingAdapterPosition] as ContactItem).name
                    )
                    setNegativeButton(R.string.cancel, null)
                    setPositiveButton(
                        R.string.delete,
                        GroupMemberClickListener(host, holder, 3)
                    )
                }
                builder.show()
            }

            else -> {
                // Type 3 matches by contactId with ".0" removed, comparing it with each member's
                // contactId and each permission's memberId.
                val contactId = (host.mList[holder.bindingAdapterPosition] as ContactItem).contactId.replace(
                    ".0",
                    ""
                )
                val listener = groupFragment.listener
                if (listener != null) {
                    val group = listener as ActivityCreateGroup
                    // Clear the manager flag on the matching member
                    val members = group.memberList
                    val memberCount = members.size
                    for (i in 0 until memberCount) {
                        // Every member with that contactId loses the manager flag; this loop does
                        // not stop at the first match.
                        if (members[i].contactId == contactId) {
                            members[i].isManager = false
                        }
                    }
                    // Drop the first permission entry of that member
                    val permissions = group.managerPermissionList
                    val permissionCount = permissions.size
                    for (i in 0 until permissionCount) {
                        if (permissions[i].memberId == contactId) {
                            // The break ends the loop right after removeAt, so only one entry is
                            // dropped and the loop never indexes past the shrunk list, which
                            // permissionCount still counts at its old size.
                            permissions.removeAt(i)
                            break
                        }
                    }
                }
                // The list is refreshed even when the fragment has no listener and nothing was
                // changed.
                groupFragment.refreshManagerList()
            }
        }
    }
}
