package callbacks

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * Back on the live schedule (8) and streamer home (9) screens: the screen closes.
 */
class BackPressedCallback(private val type: Int, private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
