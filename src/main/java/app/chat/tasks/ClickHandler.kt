/*
 * Handles clicks on a group-invite screen. Type 0 empties the fragment's text field. Any other
 * type, when a listener is set, copies the selected contacts into the hosting create-group
 * activity and opens a CreateGroupFragment that receives the same list under "ARG_LIST".
 */
package app.chat.tasks

import android.os.Bundle
import android.view.View
import com.py.hichat.chat.group.ActivityCreateGroup

class ClickHandler(
    private val type: Int,
    private val owner: GroupInviteFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> owner.binding.editText.setText("")
            else -> {
                owner.listener?.let {
                    val list = owner.selectedContacts
                    val act = it as ActivityCreateGroup
                    act.selectedContacts.clear()
                    // Nulls are dropped from the activity's copy, but the bundle below still
                    // carries the unfiltered list.
                    act.selectedContacts.addAll(list.filterNotNull())
                    val fragment = CreateGroupFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("ARG_LIST", list)
                    fragment.arguments = bundle
                    act.showFragment(fragment)
                }
            }
        }
    }
}
