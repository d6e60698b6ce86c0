package app.chat.render

import android.widget.TextView
import N3.x_2

/**
 * Plugin that registers a PlaceholderSpanFactory and two TextViewSpanFactory instances
 * (kinds 0 and 1) with the builder.
 */
internal class MarkdownPluginConfig(
    private val view: TextView,
    private val quoteMode: Boolean
) : jc.a_2() {

    /**
     * Kind 0 registers the icon-margin factory and kind 1 the rounded-background factory, next to
     * the CopyTextSpan placeholder.
     */
    override fun f(builder: x_2) {
        builder.a(PlaceholderSpanFactory())
        builder.a(TextViewSpanFactory(view, quoteMode, 0))
        builder.a(TextViewSpanFactory(view, quoteMode, 1))
    }
}
