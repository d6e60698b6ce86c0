package app.chat.render

import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import android.widget.TextView
import spans.IconLeadingMarginSpan
import spans.RoundedBackgroundSpan

/**
 * Span factory built on the text view's context: kind 0 returns an IconLeadingMarginSpan, any
 * other kind a RoundedBackgroundSpan.
 */
internal class TextViewSpanFactory(
    private val view: TextView,
    private val quoteMode: Boolean,
    private val kind: Int
) : SpanFactory {

    /**
     * Only kind 0 gives the icon margin; every other kind, including the registered 1, gives the
     * rounded background.
     */
    override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): Any = when (kind) {
        0 -> IconLeadingMarginSpan(view.context, quoteMode)
        else -> RoundedBackgroundSpan(view.context, quoteMode)
    }
}
