/*
 * Draws a Fresco drawee image through a transform matrix and splits touch input between a pinch
 * detector and a general gesture detector. Both detectors get handler objects built with the code
 * 7 and this view. The zoomMatrix, scale and focus fields are public, so code outside the view can
 * change them, and onDraw applies zoomMatrix on every draw.
 */
package com.py.hichat.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.gesture.GestureHandler
import app.gesture.ScaleGestureHandler
import app.util5.ZoomableClickListener
import app.util5.ZoomableLongPressListener
import com.facebook.drawee.view.SimpleDraweeView

class ZoomableDraweeView(context: Context, attrs: AttributeSet?) : SimpleDraweeView(context, attrs) {

    var focusY: Float = 0.toFloat()
    var focusX: Float = 0.toFloat()

    /**
     * As value of scale
     */
    var scale: Float = 0.toFloat()

    /**
     * As instance of the gesture detector
     */
    val mGestureDetector: GestureDetector?

    /**
     * As instance of the scale detector
     */
    val mScaleDetector: ScaleGestureDetector?

    /**
     * As instance of the transformation matrix
     */
    val zoomMatrix = Matrix()
    var clickListener: ZoomableClickListener? = null

    init {
        // Overrides the 0 given at declaration, because this init block runs after the property
        // initializers above it.
        scale = 1.0f
        mScaleDetector = ScaleGestureDetector(getContext(), ScaleGestureHandler(7, this))
        mGestureDetector = GestureDetector(getContext(), GestureHandler(7, this))
    }

    override fun onDraw(canvas: Canvas) {
        // Saving and restoring the canvas keeps zoomMatrix from affecting anything drawn on the
        // same canvas after this view.
        val restoreCount = canvas.save()
        canvas.concat(zoomMatrix)
        super.onDraw(canvas)
        canvas.restoreToCount(restoreCount)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val scaleDetector = mScaleDetector
        // The scale detector sees every event, but the gesture detector gets events only while no
        // pinch is in progress. Returning true claims the whole touch stream for this view.
        scaleDetector!!.onTouchEvent(event)
        if (!scaleDetector.isInProgress()) {
            mGestureDetector!!.onTouchEvent(event)
        }
        return true
    }

    /**
     * Only stores the listener; it takes a ZoomableClickListener, so it does not replace
     * View.setOnClickListener.
     */
    fun setOnClickListener(listener: ZoomableClickListener) {
        clickListener = listener
    }

    fun setOnLongPressListener(listener: ZoomableLongPressListener) {
        // Long-press callbacks are not kept
    }

    companion object {

        /**
         * As value of flag
         */
        const val DEFAULT_FLAG = 0
    }
}
