/*
 * Applies pinch zoom to a ZoomableDraweeView: each detector step multiplies the view's stored
 * scale and posts the same factor onto its zoom matrix around the focus point. A result at or
 * below 1 resets the matrix and sets the scale to 1 instead, so this handler never leaves the view
 * shrunk. The mode value makes no difference, since each when has only an else branch.
 */
package app.gesture

import android.view.ScaleGestureDetector
import com.py.hichat.util.ZoomableDraweeView

class ScaleGestureHandler(val mode: Int, val target: Any) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        when (mode) {
            else -> {
                val factor = detector.scaleFactor
                (target as ZoomableDraweeView).apply {
                    // Example: a stored scale of 1.5 and a factor of 0.6 give 0.9, which takes the
                    // reset branch.
                    val scale = scale * factor
                    if (scale > 1f) {
                        // 缩放后仍大于原始尺寸，以焦点为中心缩放
                        if (focusX == 0F) {
                            focusX = width / 2F
                        }
                        if (focusY == 0F) {
                            focusY = height / 2F
                        }
                        this.scale = scale
                        zoomMatrix!!.postScale(factor, factor, focusX, focusY)
                        invalidate()
                    } else {
                        // 不大于原始尺寸时复位
                        zoomMatrix!!.reset()
                        this.scale = 1.0f
                        invalidate()
                    }
                }
                return true
            }
        }
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        when (mode) {
            else -> super.onScaleEnd(detector)
        }
    }
}
