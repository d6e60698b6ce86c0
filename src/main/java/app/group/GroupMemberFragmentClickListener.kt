/*
 * Handles the buttons of GroupAddMemberFragment by action code. Code 0 clears the search text,
 * code 1 submits the selected ids through AddMemberResultHandler, and any other code marks the
 * member list as changed and then goes back.
 */
package app.group

import android.view.View
import app.audio.ChatHelper
import com.py.hichat.contacts.group.ActivityGroupMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupMemberFragmentClickListener(val fragment: GroupAddMemberFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.binding.editText.setText("")
            }

            1 -> {
                ChatHelper.logListSize("mSelectedList", fragment.selectedIds)
                // The button is disabled before the launch so a second tap cannot start another
                // submission while this one runs.
                fragment.binding.imageView.isEnabled = false
                fragment.showProgressDialog()
                CoroutineScope(Dispatchers.Main).launch {
                    AddMemberResultHandler(fragment).run()
                }
            }

            else ->{
                if(fragment.listener != null) {
                    val activity = fragment.listener as ActivityGroupMember
                    // Sets the host's flag before the back press below, so the host knows its
                    // membership may have changed.
                    if (!activity.memberChanged) activity.memberChanged = true
                }
                fragment.listener?.onBackPressed()
            }
        }
    }
}
