package app.ui

import android.view.View

/** Small view helpers of the media picker. */
object ViewUtils {
    /** Makes [view] visible. */
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
