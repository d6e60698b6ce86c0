package app.click

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller that moves ten times slower than the default one.
 */
class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {
   /**
    * The base value is milliseconds per pixel, so multiplying by 10 makes each scroll take ten
    * times longer.
    */
   override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
      return super.calculateSpeedPerPixel(displayMetrics) * 10
   }
}
