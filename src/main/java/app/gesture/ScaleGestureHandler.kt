package app.gesture

import android.graphics.Matrix
import android.view.ScaleGestureDetector
import androidx.lifecycle.LiveData
import app.camera.capture.CameraZoom
import app.camera.scan.CameraScanner
import app.touch.SwipeState
import app.util.FloatUtils
import app.zoom.ZoomTarget
import com.canhub.cropper.CropOverlayView
import com.example.miaow.picture.editor.PictureClipView
import com.example.miaow.picture.editor.PictureEditorView
import com.py.hichat.util.ZoomableDraweeView
import com.yalantis.ucrop.view.GestureCropImageView

/**
 * Mode selects both the target type and the behaviour. The target must match the cast in its
 * branch, or a ClassCastException is thrown.
 */
class ScaleGestureHandler(val mode: Int, val target: Any) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        when (mode) {
            0 -> {
                val scaleFactor = detector.scaleFactor
                ((target as ContactHolder).binding)?.let {
                    val scanner = it.second as CameraScanner
                    // Zoom is multiplicative: ratio 2.0 pinched by factor 1.1 requests 2.2. The
                    // gesture is still consumed when there is no binding or no zoom state yet.
                    if (scanner.zoomEnabled) {
                        (it.first as LiveData<*>).value?.let { state ->
                            // 根据当前缩放比例和系数决定缩放比例
                            val ratio = (state as CameraZoom).zoomRatio * scaleFactor
                            // 设置当前缩放比例
                            scanner.control.setZoomRatio(ratio)
                        }
                    }
                }
                return true
            }
            1 -> {
                val scaleFactor = detector.scaleFactor
                val view = target as GestureCropImageView
                view.k(scaleFactor, view.J, view.K)
                return true
            }
            2 -> {
                val view = target as CropOverlayView
                val rect = view.g.c()

                val x = detector.focusX
                val y = detector.focusY
                // The rect is centred on the focus point and spans the fingers: focus x 200 with
                // span 100 gives left 150 and right 250.
                val heightBy2 = detector.currentSpanY / 2
                val widthBy2 = detector.currentSpanX / 2

                val left = x - widthBy2
                val right = x + widthBy2
                val top = y - heightBy2
                val bottom = y + heightBy2

                // The rect is applied only if it has width and lies within both bounds. Otherwise
                // this step leaves the crop unchanged, but the event is still consumed.
                if (left < right &&
                    top <= bottom &&
                    left >= 0 &&
                    right <= (view.g.i / view.g.k).let { if (view.g.e > it) it else view.g.e } &&
                    top >= 0 &&
                    bottom <= (view.g.j / view.g.l).let { if (view.g.f > it) it else view.g.f }) {
                    rect.set(left, top, right, bottom)
                    view.g.e(rect)
                    view.invalidate()
                }
                return true
            }
            3 -> {
                val view = target as PictureClipView
                view.scaling = true
                val floats = FloatArray(9)
                view.clipMatrix.getValues(floats)

                val scaleX = floats[Matrix.MSCALE_X]
                // Clamping example: with scaleX 0.5 and factor 0.1, the result 0.05 is below the
                // floor, so the factor becomes 0.2.
                var scaleFactor = detector.scaleFactor

                // 将缩放后的比例限制在 0.1 到 2 之间
                if (scaleX * scaleFactor <= 0.1f) scaleFactor = 0.1f / scaleX
                if (scaleX * scaleFactor >= 2f) scaleFactor = 2.0f / scaleX

                // setScale replaces the whole matrix rather than composing with it, and mapRect
                // rewrites clipRect in place.
                view.clipMatrix.run {
                    setScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
                    mapRect(view.clipRect)
                }
                return true
            }
            4 -> {
                val factor = detector.scaleFactor
                PictureEditorView.scaleBy(target as PictureEditorView, factor, detector.focusX, detector.focusY)
                return true
            }
            5 -> {
                val factor = detector.scaleFactor
                (target as ZoomTarget).apply {
                    scale *= factor
                    scale = FloatUtils.limit(0.5f, scale)
                    // updateMatrix runs after scale is stored, so it uses the limited value.
                    updateMatrix()
                    hostView.invalidate()
                }
                return true
            }
            6 -> {
                val d = detector.scaleFactor
                (target as SwipeState).apply {
                    changed = true
                    // The offset is twice the deviation from 1: factor 1.1 gives 0.2, and 0.9
                    // gives -0.2.
                    scaleOffset = (d - 1).times(2)
                }
                return true
            }
            else -> {
                val factor = detector.scaleFactor
                (target as ZoomableDraweeView).apply {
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
                        // Any pinch that would reach 1 or below snaps to identity, so the view
                        // never shrinks under its original size.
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
            4 -> {
                // Only the editor is told when a pinch ends.
                super.onScaleEnd(detector)
                (target as PictureEditorView).onScaleFinished()
            }
            else -> super.onScaleEnd(detector)
        }
    }
}
