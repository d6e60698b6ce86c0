package app.util5

import android.os.SystemClock
import android.view.View

// Ignores clicks that arrive within intervalMillis of the last handled one.
class DebouncedClickListener(private val intervalMillis: Long, private val action: () -> Unit) :
    View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < intervalMillis) {
            return
        }
        action()
        // Stamped after action returns, so the interval counts from when the handled click
        // finished.
        lastClickTime = SystemClock.elapsedRealtime()
    }

}
