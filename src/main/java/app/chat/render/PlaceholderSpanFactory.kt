package app.chat.render

import spans.CopyTextSpan

/**
 * Span factory that always returns a new CopyTextSpan.
 */
internal class PlaceholderSpanFactory() : jc.e_2 {

    /**
     * A new instance per call, so separate ranges never share one span.
     */
    override fun a(configuration: b5.c_2, renderProps: aa.c_2): Any = CopyTextSpan()
}
