/*
 * Keeps the mute screen's state consistent when the user swipes between its two pages. On each
 * page change it records the active tab in pendingFlag, which MuteClickListener reads to pick the
 * endpoint. It then unchecks every item in both lists and empties the selection.
 */
package mute.ui

import androidx.viewpager2.widget.ViewPager2
import com.py.hichat.models.ContactItem
import com.py.hichat.models.GroupItem
import com.py.hichat.settings.mute.ActivityMute

class MutePageChangeListener(
    private val mute: ActivityMute
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Both fragments' adapters must already exist, since their lateinit adapter fields are read
     * here. Positions other than 0 and 1 leave pendingFlag unchanged.
     */
    override fun onPageSelected(position: Int) {
        val activity = mute
        // Page 0 is the contact tab, page 1 the group tab
        when (position) {
            0 -> activity.pendingFlag = false
            1 -> activity.pendingFlag = true
        }
        
        // Uncheck all items in contact list
        val contactAdarter = activity.mFragmentMuteContact.mMuteContactListRecyclerViewAdapter
        for (item in (contactAdarter.items as java.util.ArrayList<ContactItem>)) {
            item.selected = false
        }
        contactAdarter.notifyDataSetChanged()
        
        // Uncheck all items in group list
        val groupAdapter = activity.mFragmentMuteGroup.mMuteGroupListRecyclerViewAdapter
        for (item in (groupAdapter.items as java.util.ArrayList<GroupItem>)) {
            item.selected = false
        }
        groupAdapter.notifyDataSetChanged()
        
        activity.selectedIds.clear()
        activity.updateRemoveButton()
    }
}
