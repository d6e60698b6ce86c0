package skeleton

import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.os.Handler
import android.view.View
import androidx.annotation.ColorInt

internal class ShimmerMask(
    parent: View,
    color: Int,
    @ColorInt private val shimmerColor: Int,
    private val duration: Long,
    private val shimmerDirection: ShimmerDirection,
    private val repeatMode: Int,
) : SkeletonMask(parent, color) {

    // Delay between two shimmer frames, taken from the display's refresh rate
    private val refreshInterval by lazy {
        (1000f / (parent.display?.refreshRate ?: 60f)).toLong()
    }

    /**
     * Read once at construction, so the gradient and shift use the parent's width at that moment.
     */
    private val width = parent.width.toFloat()

    private val gradient by lazy {
        // MIRROR tiling repeats the gradient beyond `width`, so shifting it by up to two widths
        // leaves no unfilled area.
        LinearGradient(0f, 0f, width, 0f, color, shimmerColor, Shader.TileMode.MIRROR)
    }

    override fun createPaint() =
        Paint().apply { shader = gradient; isAntiAlias = true }

    private val matrix = Matrix()

    private inner class ShimmerDrawTask : Runnable {
        override fun run() = update()

        private fun update() {
            // Progress runs from 0 up to, but not including, 1. With duration 1000 and a clock
            // ending in 2350, progress is 0.35 and the shift is 0.7 × width (1.3 × width right to
            // left, where the shift falls as progress rises). A zero duration makes `%` throw.
            val progress = (System.currentTimeMillis() % duration).toFloat() / duration
            matrix.setTranslate(2 * width * (if (shimmerDirection == ShimmerDirection.RIGHT_TO_LEFT) 1 - progress else progress), 0f)
            gradient.setLocalMatrix(matrix)
            parent.invalidate()
            // Reposts itself each frame; the chain ends once stop() clears `handler`.
            handler?.postDelayed(this, refreshInterval)
        }
    }

    private var drawTask: ShimmerDrawTask? = null

    private var handler: Handler? = null

    override fun refresh() {
        if (parent.isAttachedToWindow && parent.visibility == View.VISIBLE) {
            start()
        } else {
            stop()
        }
    }

    override fun start() {
        // The null check stops a second start() from running two frame loops.
        if (handler == null) {
            handler = Handler()
            drawTask = ShimmerDrawTask()
            handler?.post(drawTask!!)
        }
    }

    override fun stop() {
        drawTask?.let { handler?.removeCallbacks(it) }
        handler = null
    }
}
