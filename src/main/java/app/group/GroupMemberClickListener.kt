/*
 * Switches the member screen to another fragment on a click, with the fixed action code choosing
 * what happens: 0 shows the add fragment, 1 shows the remove fragment, and any other value goes
 * back.
 */
package app.group

import android.view.View
import com.py.hichat.contacts.group.ActivityGroupMember

class GroupMemberClickListener(val member: ActivityGroupMember, val action: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when(action){
            0->{
                val addMemberFragment = GroupAddMemberFragment()
                member.replaceFragment(addMemberFragment)
            }
            1->{
                val memberFragment = GroupRemoveMemberFragment()
                member.replaceFragment(memberFragment)
            }

            else->{
                member.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
