/*
 * Rotates a view about its vertical center line and swaps fromView for toView at the midpoint, so
 * the two views look like the front and back of a card. setViews must be called before the
 * animation starts, because it stores the views and sets the 300 ms duration and interpolator. The
 * framework then calls initialize to set the pivot and create the Camera.
 */
package app.util5

import android.graphics.Camera
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

class FlipAnimation : Animation() {
    private var fromView: View? = null
    private var toView: View? = null
    private var centerX = 0f
    private var centerY = 0f
    private var camera: Camera? = null
    private val reverse = true

    fun setViews(fromView: View, toView: View) {
        this.fromView = fromView
        this.toView = toView
        duration = 300
        fillAfter = false
        interpolator = AccelerateDecelerateInterpolator()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // This reduces to 180 × interpolatedTime. At 0.25 that is 45°, negated to -45°. At 0.75 it
        // is 135 - 180 = -45°, negated to 45°.
        var degree = (Math.PI * interpolatedTime * 180 / Math.PI).toFloat()
        // Halfway through the flip the views swap visibility.
        if (interpolatedTime >= 0.5f) {
            degree -= 180f
            fromView?.visibility = View.GONE
            toView?.visibility = View.VISIBLE
        }
        val adjustedDegree = if (reverse) -degree else degree
        val matrix = t.matrix
        // camera stays null until initialize runs; without it, no rotation is applied.
        camera?.apply {
            save()
            rotateY(adjustedDegree)
            getMatrix(matrix)
            restore()
        }
        // The translations move the pivot from the top-left corner to the view's center.
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        centerX = (width / 2).toFloat()
        centerY = (height / 2).toFloat()
        camera = Camera()
    }
}
