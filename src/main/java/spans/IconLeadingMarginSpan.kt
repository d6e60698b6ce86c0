/*
 * Leading-margin span that draws a sent or received icon near the right edge of the layout, on the
 * line where its text begins, while taking no margin space itself. The icon's bounds are set once
 * at construction and reused on every draw.
 */
package spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.style.LeadingMarginSpan
import com.qy.hailiao.R
import androidx.appcompat.content.res.AppCompatResources
import io.noties.markwon.utils.LeadingMarginUtils

class IconLeadingMarginSpan(context: Context, isSender: Boolean) : LeadingMarginSpan {

    private val icon: Drawable

    init {
        icon = if (isSender) {
            AppCompatResources.getDrawable(context, R.drawable.ic_sent)!!
        } else {
            AppCompatResources.getDrawable(context, R.drawable.ic_received)!!
        }

        // Bounds are set only when the drawable has none. Width and height both equal bottom minus
        // top, so the icon is square, with its left edge shifted back by the start margin.
        if (icon.bounds.isEmpty) {
            val iconStartMargin = context.resources.getDimensionPixelSize(R.dimen.dp_8)
            val iconTop = context.resources.getDimensionPixelSize(R.dimen.dp_18)
            val iconBottom = context.resources.getDimensionPixelSize(R.dimen.copy_icon_bottom)

            icon.setBounds(
                -iconStartMargin,
                iconTop,
                iconBottom - iconTop - iconStartMargin,
                iconBottom,
            )
        }
    }

    override fun getLeadingMargin(first: Boolean) = 0

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout,
    ) {
        // Draws only on the line where this span starts, so wrapped lines do not repeat the icon.
        if (!LeadingMarginUtils.selfStart(start, text, this)) return
        val marginX: Float = icon.bounds.width().toFloat()
        val marginY: Float = icon.bounds.width().toFloat() / 4
        val save = canvas.save()

        try {
            // Moves the origin to the layout width minus 1.25 times the icon width. For example, a
            // 40 px icon gives the width minus 50, which places it at the right. The restore
            // afterwards keeps this shift from affecting later drawing.
            canvas.translate(layout.width - marginX - marginY, top.toFloat())
            icon.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }
}
