/*
 * Text view that measures and draws its text turned 90 degrees, so the text reads from bottom to
 * top. Measuring swaps the two specs and the two results, and drawing rotates the canvas before
 * drawing the text layout.
 */
package com.py.hichat.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

//垂直文本view
class VerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: with width exactly 40 and height at most 300, the text is laid out in at most
        // 300 by exactly 40, giving 180x40. That is stored as 40x180.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        val textColor = currentTextColor
        val alpha = Color.alpha(textColor)
        // Example: a view alpha of 0.5 with a text color alpha of 255 gives a paint alpha of 127.
        val color = (this.alpha * alpha).toInt()
        paint.color = textColor
        paint.alpha = color
        val height = height
        val sl = canvas.save()
        // After this translate and the rotate, a layout point (x, y) lands at (y, height - x). The
        // text's x axis therefore runs upward from the bottom edge.
        canvas.translate(0f, height.toFloat())
        try {
            //将控件的坐标系逆时针旋转90度，形成新的坐标系
            canvas.rotate(-90f)
            //旋转的默认原点是左上角
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            layout.draw(canvas)
        } finally {
            // 坐标系恢复位置
            canvas.restoreToCount(sl)
        }

    }

}
