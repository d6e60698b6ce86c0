package app.chat.render

import android.text.style.LeadingMarginSpan
import android.widget.TextView
import spans.CopyTextSpan
import spans.IconLeadingMarginSpan
import spans.RoundedBackgroundSpan
import x6.BundleUtils

/**
 * Tag handler for the "code" tag; styles it with CopyTextSpan, IconLeadingMarginSpan,
 * RoundedBackgroundSpan and a leading margin equal to the view's start padding.
 */
internal class MarkdownSpanPlugin(
    private val view: TextView,
    private val quoteMode: Boolean
) : sc.d_2() {

    @Suppress("UNCHECKED_CAST")
    override fun b(): Collection<Any> = BundleUtils.m("code") as Collection<Any>

    /**
     * Each call builds new span instances, so no span object is shared between two code tags. The
     * margin uses the view's start padding at render time.
     */
    override fun d(configuration: b5.c_2, renderProps: aa.c_2, tag: nc.g_2): Any = arrayOf<Any>(
        CopyTextSpan(),
        IconLeadingMarginSpan(view.context, quoteMode),
        RoundedBackgroundSpan(view.context, quoteMode),
        LeadingMarginSpan.Standard(view.paddingStart, 0),
    )
}
