/*
 * Each click builds a new GroupEditFragment and passes it to replaceFragment, so no edit fragment
 * instance is reused between clicks.
 */
package app.group

import android.view.View
import com.py.hichat.contacts.group.ActivityGroupInfo

/**
 * Action 2 goes back; every other action value, including 0 and 1, opens GroupEditFragment in
 * ActivityGroupInfo.
 */
class GroupInfoActivityClickListener(val info: ActivityGroupInfo, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragmentEdit = GroupEditFragment()
                info.replaceFragment(fragmentEdit)
            }

            1 -> {
                val fragmentEdit = GroupEditFragment()
                info.replaceFragment(fragmentEdit)
            }

            2 -> {
                // The dispatcher runs any registered back callbacks before the activity's default
                // back handling.
                info.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                val fragmentEdit = GroupEditFragment()
                info.replaceFragment(fragmentEdit)
            }
        }
    }
}
