/*
 * Movement method that fires a ClickableSpan only when the finger is lifted within half a second
 * of pressing on it, and highlights the span while it is pressed. On press it selects the span
 * under the finger and records the time. On release it checks the elapsed time before calling
 * onClick. A touch outside any span clears the selection, and that touch and all other events go
 * to LinkMovementMethod.
 */
package com.py.hichat.util

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class LinkMovementClickMethod : LinkMovementMethod() {

    private var lastClickTime: Long = 0

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Turns view coordinates into layout coordinates by removing padding and adding
            // scroll, so the offset lookup finds the character actually under the finger.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val links = buffer.getSpans<ClickableSpan>(off, off, ClickableSpan::class.java)

            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    // Only treat it as a click when released shortly after the press
                    if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
                        links[0].onClick(widget)
                    }
                } else {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0])
                    )
                    lastClickTime = System.currentTimeMillis()
                }
                // Consumes both events on a span so LinkMovementMethod does not also run its own
                // click on release; a slow release therefore triggers nothing.
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {

        private const val CLICK_DELAY = 500L

        private var sInstance: LinkMovementClickMethod? = null

        fun getInstance(): LinkMovementClickMethod {
            if (sInstance == null)
                sInstance = LinkMovementClickMethod()

            return sInstance!!
        }
    }
}
