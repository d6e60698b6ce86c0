package app.chat.render

import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import spans.CopyTextSpan

/**
 * Span factory that always returns a new CopyTextSpan.
 */
internal class PlaceholderSpanFactory() : SpanFactory {

    /**
     * A new instance per call, so separate ranges never share one span.
     */
    override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): Any = CopyTextSpan()
}
