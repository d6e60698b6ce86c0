package transitions

import android.app.Activity
import com.py.hichat.R

/**
 * The screen transitions on API 34 and up, where overridePendingTransition gives way to
 * overrideActivityTransition.
 */
object TransitionUtils {
    fun applyOpenTransition(activity: Activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.activity_in, R.anim.remove)
    }

    fun applyCloseTransition(activity: Activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.remove, R.anim.activity_out)
    }
}
