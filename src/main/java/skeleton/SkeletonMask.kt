/*
 * Draws the shapes of the parent's leaf views into a coverage bitmap the size of the parent, then
 * paints that bitmap in one drawBitmap call. The colour comes from createPaint, which subclasses
 * override; start, stop and refresh do nothing here. The parent must already be laid out when the
 * bitmap is first used, because a zero width or height makes createBitmap throw.
 */
package skeleton

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.view.children
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

internal abstract class SkeletonMask(protected val parent: View, private val color: Int) {

    open fun start() {}

    open fun stop() {}

    open fun refresh() {}

    private val bitmap by lazy { Bitmap.createBitmap(parent.width, parent.height, Bitmap.Config.ALPHA_8) }

    private val canvas by lazy { Canvas(bitmap) }

    /** Draws the masks onto the parent's canvas, coloured by paint (the bitmap holds only coverage). */
    fun draw(canvas: Canvas) = canvas.drawBitmap(bitmap, 0f, 0f, paint)

    /**
     * Lazy so createPaint runs on first use, after a subclass's own fields are set.
     */
    protected val paint by lazy { createPaint() }

    open fun createPaint() =
        Paint().apply { color = this@SkeletonMask.color }

    /**
     * Walks the tree depth first and draws only views that are not ViewGroups, into the bitmap's
     * canvas, not the one passed to draw.
     */
    fun maskView(view: View, parent: ViewGroup, paint: Paint, cornerRadius: Float) {
        if (view is ViewGroup) {
            view.children.forEach { maskView(it, parent, paint, cornerRadius) }
        } else {
            val drawMask = when (view) {
                is RecyclerView, is ViewPager2 -> run {
                    Log.w(javaClass.simpleName, "Passing ViewGroup with reusable children to SkeletonLayout - consider using applySkeleton() instead")
                    true
                }

                is Space -> run {
                    // A Space leaves no mask.
                    Log.d(javaClass.simpleName, "Skipping Space during masking process")
                    false
                }

                else -> {
                    true
                }
            }
            if (drawMask) {
                val drawingRect = Rect()
                view.getDrawingRect(drawingRect)
                // Moves the rect into parent's coordinates: an unscrolled 100×40 view placed at
                // (16, 200) gives (16, 200, 116, 240).
                parent.offsetDescendantRectToMyCoords(view, drawingRect)
                if (cornerRadius > 0) {
                    val rectF = RectF(
                        drawingRect.left.toFloat(),
                        drawingRect.top.toFloat(),
                        drawingRect.right.toFloat(),
                        drawingRect.bottom.toFloat()
                    )
                    canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
                } else {
                    canvas.drawRect(drawingRect, paint)
                }
            }
        }
    }
}
