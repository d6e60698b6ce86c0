/*
 * Dispatches clicks on a manager row by mode: modes 0 and 1 pass the clicked GroupMemberItem to
 * GroupManagerFragment.onMemberClick, mode 2 shows a confirmation dialog naming the member, and
 * any other mode sends the member id to updateGroupSetting in a coroutine. The dialog's OK button
 * carries a new listener in mode 3, so confirming reaches that last branch. Each branch reads the
 * item at the holder's current position from the adapter's items, which must be an ArrayList of
 * GroupMemberItem, and the first three log its id before acting.
 */
package app.group.ui

import android.content.Context
import android.util.Log
import android.view.View
import app.forward.SearchableListAdapter
import app.group.mute.GroupManagerFragment
import app.group.mute.updateGroupSetting
import app.util2.AppUtils
import app.util5.DialogBuilder
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.models.GroupMemberItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.py.hichat.R

/** @noinspection UNCHECKED_CAST*/
class MemberClickListener(
    val adapter: SearchableListAdapter,
    val holder: ManagerRemoveViewHolder,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Each replace call drops every ".0" in the id, so a value like "123.0" is logged
                // as "123".
                Log.e(
                    "memberId",
                    (adapter.items as java.util.ArrayList<GroupMemberItem>)[holder.bindingAdapterPosition]
                        .memberId.replace(".0", "")
                )
                (adapter.host as GroupManagerFragment).onMemberClick(
                    (adapter.items as java.util.ArrayList<GroupMemberItem>)[holder.bindingAdapterPosition]
                )
            }

            1 -> {
                Log.e(
                    "memberId",
                    (adapter.items as java.util.ArrayList<GroupMemberItem>)[holder.bindingAdapterPosition]
                        .memberId.replace(".0", "")
                )
                (adapter.host as GroupManagerFragment).onMemberClick(
                    (adapter.items as java.util.ArrayList<GroupMemberItem>)[holder.bindingAdapterPosition]
                )
            }

            2 -> {
                Log.e(
                    "memberId",
                    (adapter.items as java.util.ArrayList<GroupMemberItem>)[holder.bindingAdapterPosition]
                        .memberId.replace(".0", "")
                )
                val builder = DialogBuilder((adapter.host as GroupManagerFragment).requireActivity())
                builder.iconType = 1
                // The format string comes from the adapter's owner cast to Context, while the
                // dialog itself is tied to the host fragment's activity.
                val titleFormat = (adapter.owner as Context)
                    .getString(R.string.member_action_text)
                val args = arrayOfNulls<Any>(1)
                args[0] = (adapter.items as java.util.ArrayList<GroupMemberItem>)[holder.bindingAdapterPosition]
                    .displayName
                // String.format with the default locale fills the format's single argument with
                // the member's display name.
                builder.title = java.lang.String.format(titleFormat, *args)
                builder.setNegativeButton(R.string.dialog_cancel, null)
                builder.setPositiveButton(R.string.dialog_ok, MemberClickListener(adapter, holder, 3))
                builder.show()
            }

            else -> {
                val fragment: GroupManagerFragment = adapter.host as GroupManagerFragment
                // Same normalisation as the log lines: "123.0" becomes "123" before being sent.
                val memberId: String =
                    (adapter.items as java.util.ArrayList<GroupMemberItem>)[holder.bindingAdapterPosition]
                        .memberId.replace(".0", "")
                val activityGroupPermission = fragment.listener
                // Without a permission listener or a current group id the click does nothing.
                if (activityGroupPermission == null ||
                    (activityGroupPermission as ActivityGroupPermission).currentGroupId() == null
                ) {
                    return
                }
                val mainDispatcher = Dispatchers.Main
                AppUtils.createScope(mainDispatcher, mainDispatcher)
                    .launch { fragment.updateGroupSetting(memberId) }
            }
        }
    }
}
