/*
 * Line-background span that fills each line with a rounded or square background and paints a
 * narrow stripe down its left edge. Colors depend on whether the message is the sender's, and the
 * colors and sizes are fixed at construction.
 */
package spans

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineBackgroundSpan
import com.qy.hailiao.R

class RoundedBackgroundSpan(context: Context, isSender: Boolean) : LineBackgroundSpan {

    private val backgroundColor = Color.parseColor(if (isSender) "#C4D0FE" else "#CEE1E3")
    private val borderColor = Color.parseColor(if (isSender) "#304FFE" else "#00BFA5")
    private val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.cornerRadius).toFloat()
    private val stripeWidth = context.resources.getDimensionPixelSize(R.dimen.margin_small).toFloat()
    private val paddingEnd = context.resources.getDimensionPixelSize(R.dimen.span_padding_end)

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int,
    ) {
        // A line starts a paragraph when it begins the text or follows a newline, and ends one
        // when it reaches the text end or a newline. The short-circuit checks keep both index
        // reads in range.
        val isStartOfTextSpan = start == 0 || text[start - 1] == '\n'
        val isEndOfTextSpan = end == text.length || text[end] == '\n'
        val bounds = RectF(left.toFloat(), top.toFloat(), right.toFloat() + paddingEnd, bottom.toFloat())
        // The paint is shared with text drawing, so its color is saved here and restored at the
        // end.
        val originalColor = paint.color

        paint.color = backgroundColor
        // Only lines that neither start nor end a paragraph get square corners.
        when {
            isStartOfTextSpan && isEndOfTextSpan -> canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
            isStartOfTextSpan -> canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
            isEndOfTextSpan -> canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
            else -> canvas.drawRect(bounds, paint)
        }

        paint.color = borderColor
        canvas.drawRect(bounds.left, bounds.top, bounds.left + stripeWidth, bounds.bottom, paint)

        paint.color = originalColor
    }
}
