/*
 * Moves the horizontal streamer list one item per arrow click, reusing the adapter's single smooth
 * scroller by resetting its target before each start.
 */
package app.click

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Scrolls the streamer list one item back when [direction] is 0, otherwise one item forward.
 */
class ScrollArrowClickListener(val layoutManager: LinearLayoutManager, val adapter: LiveStreamAdapter, val direction: Int) : View.OnClickListener {
   override fun onClick(v: View?) {
      if (direction == 0) {
         val firstPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
         // A result of -1 (nothing fully visible) or 0 (already at the start) leaves the list
         // still.
         if (firstPosition > 0) {
            (adapter.smoothScroller.value as SlowSmoothScroller).targetPosition=firstPosition - 1
            layoutManager.startSmoothScroll(adapter.smoothScroller.value as SlowSmoothScroller)
            return
         }
         return
      }
      val lastPosition: Int = layoutManager.findLastCompletelyVisibleItemPosition()
      // Example: with 5 items and 2 last fully visible the target is 3; with 4, position 5 is out
      // of range and nothing happens.
      if (lastPosition >= 0 && lastPosition + 1 < layoutManager.itemCount) {
         (adapter.smoothScroller.value as SlowSmoothScroller).targetPosition=lastPosition + 1
         layoutManager.startSmoothScroll(adapter.smoothScroller.value as SlowSmoothScroller)
      }

   }
}
