/*
 * Handles two clicks on the schedule screen: action 0 closes the activity, and any other value
 * restarts program loading from page 1 and hides the keyboard.
 */
package app.chat.task

import android.view.View
import app.call.BaseActivity
import com.py.hichat.live.NewLiveScheduleActivity

class LiveScheduleClickListener(
    private val activity: NewLiveScheduleActivity,
    private val action: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
                return
            }

            else -> {
                activity.viewModel.pageNum = 1
                activity.viewModel.loadPrograms()
                BaseActivity.hideKeyboard(activity)
                return
            }
        }
    }
}
