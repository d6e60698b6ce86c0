/*
 * Clickable span that trims the text it covers and copies it to the clipboard when tapped, without
 * styling that text as a link.
 */
package spans

import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.util5.ChatUtils

class CopyTextSpan : ClickableSpan() {

    override fun onClick(widget: View) {
        val widgetTextView = widget as? TextView
        // Does nothing unless the clicked view is a TextView holding Spanned text, because the
        // span bounds are read from that text.
        val spanned = widgetTextView?.text as? Spanned
            ?: return

        val start = spanned.getSpanStart(this)
        val end = spanned.getSpanEnd(this)
        val textToCopy = spanned.subSequence(start, end).toString().trim()

        val context = (widget as TextView).context
        ChatUtils.copyToClipboard(context, textToCopy)
    }

    // Leaves the text's look unchanged (no link color or underline)
    override fun updateDrawState(ds: TextPaint) {}
}
