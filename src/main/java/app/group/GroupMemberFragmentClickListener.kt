package app.group

import android.view.View
import app.audio.ChatHelper
import com.py.hichat.contacts.group.ActivityGroupMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupMemberFragmentClickListener(val fragment: GroupAddMemberFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val b = fragment
        when (action) {
            0 -> {
                b.binding.editText.setText("")
            }

            1 -> {
                // The selection is stored in ChatHelper under mSelectedList before the job starts.
                // The image stays disabled to block a second submit.
                ChatHelper.logListSize("mSelectedList", b.selectedIds)
                b.binding.imageView.isEnabled = false
                b.showProgressDialog()
                CoroutineScope(Dispatchers.Main).launch {
                    AddMemberResultHandler(b).run()
                }
            }

            else ->{
                if(b.listener != null) {
                    val activity = b.listener as ActivityGroupMember
                    // Flag the member change before going back so ActivityGroupMember sees it.
                    if (!activity.memberChanged) activity.memberChanged = true
                }
                b.listener?.onBackPressed()
            }
        }
    }
}
