/*
 * Routes clicks on the group stream settings screen by a fixed id: id 0 acts as back, and any
 * other id opens the reserved-live list inside the activity.
 */
package app.live

import android.os.Bundle
import android.view.View
import com.py.hichat.contacts.group.live.ActivityGroupStreamSettingV2

class GroupStreamClickListener(
    private val activity: ActivityGroupStreamSettingV2,
    private val id: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (id) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                showDialog(activity.showReserveButton)
            }
        }
    }

    private fun showDialog(showReserveButton: Boolean) {

        val dialog = ReservedLiveFragment()
        val args = Bundle()
        // The key must match the one ReservedLiveFragment.onCreate reads, or the fragment falls
        // back to false.
        args.putBoolean("KEY_IS_SHOW_RESERVE_BTN", showReserveButton)
        dialog.setArguments(args)

        activity.replaceFragmentWithAnimation(dialog)
    }
}
