/*
 * Handles taps for GroupMuteListFragment by the id it was built with. Id 0 clears the search
 * input. Any other id shows the progress dialog and, when the host has a current group id,
 * launches groupMuteResponseCoroutine on a new Main-dispatcher scope.
 */
package app.group.mute

import android.view.View
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionClickListener(
    private val fragment: GroupMuteListFragment,
    private val id: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> fragment.mBinding.searchInput.setText("")

            else -> {
                fragment.showProgressDialog()
                if (fragment.listener != null && (fragment.listener as ActivityGroupPermission).currentGroupId() != null) {
                    val coroutineScope = CoroutineScope(Dispatchers.Main)
                    coroutineScope.launch { fragment.groupMuteResponseCoroutine() }
                }
            }
        }
    }

}
