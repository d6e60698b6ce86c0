/*
 * Markwon plugin that gives every inline Code node three spans: a copy span, an icon leading
 * margin and a rounded background.
 */
package app.chat.render

import android.widget.TextView
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import org.commonmark.node.Code

/**
 * Plugin that registers a PlaceholderSpanFactory and two TextViewSpanFactory instances
 * (kinds 0 and 1) with the builder.
 */
internal class MarkdownPluginConfig(
    private val view: TextView,
    private val quoteMode: Boolean
) : AbstractMarkwonPlugin() {

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        // appendFactory adds to the factories already set for Code, so all three factories apply
        // to the same node.
        builder.appendFactory(Code::class.java, PlaceholderSpanFactory())
        builder.appendFactory(Code::class.java, TextViewSpanFactory(view, quoteMode, 0))
        builder.appendFactory(Code::class.java, TextViewSpanFactory(view, quoteMode, 1))
    }
}
