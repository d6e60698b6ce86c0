package app.chat.render

import android.text.style.LeadingMarginSpan
import android.widget.TextView
import spans.CopyTextSpan
import spans.IconLeadingMarginSpan
import spans.RoundedBackgroundSpan
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.tag.SimpleTagHandler

/**
 * Tag handler for the "code" tag; styles it with CopyTextSpan, IconLeadingMarginSpan,
 * RoundedBackgroundSpan and a leading margin equal to the view's start padding.
 */
internal class MarkdownSpanPlugin(
    private val view: TextView,
    private val quoteMode: Boolean
) : SimpleTagHandler() {

    override fun supportedTags(): Collection<String> = setOf("code")

    /**
     * Each call builds new span instances, so no span object is shared between two code tags. The
     * margin uses the view's start padding at render time.
     */
    override fun getSpans(configuration: MarkwonConfiguration, renderProps: RenderProps, tag: HtmlTag): Any = arrayOf<Any>(
        CopyTextSpan(),
        IconLeadingMarginSpan(view.context, quoteMode),
        RoundedBackgroundSpan(view.context, quoteMode),
        LeadingMarginSpan.Standard(view.paddingStart, 0),
    )
}
