/*
 * Makes clickable spans in a TextView react to taps. A press on a span selects its text and
 * records the time, and a release on a span fires the first span's onClick only within 500 ms of
 * that press.
 */
package app.util5

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class LinkClickMovement : LinkMovementMethod() {
    var lastClickTime: Long = 0

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        // 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP; every other action goes straight to
        // the base class.
        if (action == 0 || action == 1) {
            // Moves the touch into layout coordinates by removing padding and adding scroll, then
            // finds the character offset under it.
            val x = event.x.toInt() - widget.totalPaddingLeft
            val y = event.y.toInt() - widget.totalPaddingTop
            val scrolledX = x + widget.scrollX
            val scrolledY = y + widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(scrolledY)
            val off = layout.getOffsetForHorizontal(line, scrolledX.toFloat())
            val links = buffer.getSpans<ClickableSpan>(off, off, ClickableSpan::class.java)
            if (links.size != 0) {
                if (action == 1) {
                    // Only a quick tap after the press counts as a click
                    if (System.currentTimeMillis() - this.lastClickTime < 500L) {
                        links.get(0).onClick(widget)
                    }
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(links.get(0)), buffer.getSpanEnd(links.get(0)))
                    this.lastClickTime = System.currentTimeMillis()
                }
                // Consuming the event keeps the base class from also handling the span.
                return true
            } else {
                // A touch away from any link clears the previous span selection.
                Selection.removeSelection(buffer)
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        @JvmStatic
        var instance: LinkClickMovement? = null
    }
}
