/*
 * Action 0 clears the search field. Any other action copies the fragment's selected contacts into
 * the host activity's contacts list and switches to GroupInviteFragment. Nothing happens if no
 * listener is attached.
 */
package app.broadcast

import android.view.View
import com.py.hichat.broadcast.ActivityBroadcast

class ContactSelectClickListener(private val fragment: ContactSelectFragment,
                                 private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action){
            0->{
                fragment.mBinding.searchEdit.setText("")
            }
            else->{
                fragment.listener?.let {
                    val currentSelectedContacts = fragment.selectedContacts
                    val targetActivity = it as ActivityBroadcast
                    val currentListInTarget = targetActivity.contacts
                    // The list is cleared before the copy, so the activity holds exactly the
                    // current selection and nothing from an earlier visit.
                    currentListInTarget.clear()
                    currentListInTarget.addAll(currentSelectedContacts)
                    targetActivity.replaceFragmentWithAnimation(GroupInviteFragment())
                }
            }
        }
    }
}
