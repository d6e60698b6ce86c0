package app.transition

import android.app.Activity
import com.py.hichat.R

/**
 * Screen transitions on API 34 and up, where overridePendingTransition is replaced by
 * overrideActivityTransition. Uses the same animations as the older path in BaseActivity.
 */
object TransitionHelper {
    fun initTransition(activity: Activity) {
        activity.overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_OPEN, R.anim.activity_open_enter, R.anim.activity_open_exit
        )
    }

    fun finishTransition(activity: Activity) {
        activity.overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.slide_in_left, R.anim.slide_out_right
        )
    }
}
