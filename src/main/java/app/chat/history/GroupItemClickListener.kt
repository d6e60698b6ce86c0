/*
 * Handles the three taps on a group row of SearchableListAdapter: the row itself, reject and join,
 * chosen by the action code given at construction. Each tap reads the GroupItem at the holder's
 * current adapter position from the adapter's list. A row tap starts the group info screen. Reject
 * and join first show a progress dialog on the hosting GroupListFragment, then run the reject flow
 * or the enter-chat flow in that fragment's lifecycle scope.
 */
package app.chat.history

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.contacts.enterGroupChat
import app.contacts.GroupListFragment
import app.contacts.rejectGroupInvitationFlow
import app.forward.SearchableListAdapter
import app.util5.ChatUtils
import com.py.hichat.contacts.group.ActivityGroupInfo
import com.py.hichat.models.GroupItem
import kotlinx.coroutines.launch

// action 0 opens the group info, 1 rejects the invitation, anything else joins the group

/** The rows of SearchableListAdapter's group list (kind 23). */
private val SearchableListAdapter.list: ArrayList<*> get() = items as ArrayList<*>

class GroupItemClickListener(
    private val holder: GroupViewHolder,
    private val host: SearchableListAdapter,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // NO_POSITION means the holder is no longer bound to an item, for example while
                // its row is being removed, so the tap is dropped.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val invitationStatus = (host.list as ArrayList<GroupItem>)[holder.bindingAdapterPosition].invitationStatus
                    // Status 0 never opens the info screen; null or any other value does.
                    if (invitationStatus == null || invitationStatus != 0) {
                        ChatUtils.startActivityWithExtras(host.context, ActivityGroupInfo::class.java, bundleOf(
                            "KEY_GROUP_ITEM" to host.list[holder.bindingAdapterPosition]
                        ))
                    }
                }
            }
            1 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // The host must be a GroupListFragment. A null host throws at the `!!`
                    // below.
                    val fragment = host.host as GroupListFragment?
                    val groupId = (host.list[holder.bindingAdapterPosition] as GroupItem).groupId.replace(".0", "")
                    fragment!!.showProgressDialog()
                    // The coroutine is tied to the fragment's lifecycle, so it is cancelled if the
                    // fragment is destroyed before the flow ends.
                    fragment.lifecycleScope.launch(
                        block = { rejectGroupInvitationFlow(fragment, groupId) }
                    )
                }
            }
            else -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val fragment = host.host as GroupListFragment?
                    val groupId = (host.list[holder.bindingAdapterPosition] as GroupItem).groupId.replace(".0", "")
                    val groupName = (host.list[holder.bindingAdapterPosition] as GroupItem).groupName
                    val icon = (host.list[holder.bindingAdapterPosition] as GroupItem).icon
                    fragment!!.showProgressDialog()
                    fragment.lifecycleScope.launch(
                        block = { enterGroupChat(fragment, groupId, groupName, icon ?: "") }
                    )
                }
            }
        }
    }
}
