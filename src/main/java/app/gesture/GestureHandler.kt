package app.gesture

import android.graphics.Point
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.LiveData
import app.camera.capture.CameraZoom
import app.camera.capture.MeteringPointRequest
import app.camera.capture.MeteringPointSettings
import app.camera.control.FocusController
import app.camera.preview.PreviewPointFactory
import app.camera.scan.CameraScanner
import app.crop.ZoomAnimation
import app.gesture.type.GestureType
import app.tap.TapTarget
import app.tasks3.TaskRunnable
import app.touch.ScrollState
import app.touch.TouchState
import app.viewer.AudioViewHolder2
import com.example.miaow.picture.editor.PictureEditorView
import com.py.hichat.util.ZoomableDraweeView
import com.yalantis.ucrop.view.GestureCropImageView
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Mode selects the target type and which callbacks are consumed. The target must match the cast in
 * its branch, or a ClassCastException is thrown.
 */
class GestureHandler(val mode: Int, val target: Any) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                ((target as ContactHolder).binding)?.let {
                    e.x
                    e.y
                    val scanner = it.second as CameraScanner
                    // A double tap toggles the zoom. Any zoom above the minimum resets linear zoom
                    // to 0; at the minimum it sets linear zoom to 0.5.
                    if (scanner.zoomEnabled) {
                        (it.first as LiveData<*>).value?.let { state ->
                            if ((state as CameraZoom).zoomRatio > state.minZoomRatio) {
                                // 将缩放比例重置为正常大小
                                scanner.control.setLinearZoom(0f)
                            } else {
                                scanner.control.setLinearZoom(0.5f)
                            }
                        }
                    }
                }
                return true
            }
            1 -> {
                val x = e.x
                val tapTarget = target as TapTarget
                e.y
                return true
            }
            2 -> {
                val view = target as GestureCropImageView
                val doubleTapScale = view.doubleTapTargetScale
                val x = e.x
                val y = e.y
                // The target is capped at maxScale. The animation receives the change from the
                // current scale, e.g. current 1.0 and target 3.0 gives 2.0.
                val targetScale = if (doubleTapScale > view.maxScale)
                    view.maxScale
                else
                    doubleTapScale
                val currentScale = view.currentScale
                view.A = ZoomAnimation(view, currentScale, targetScale - currentScale, x, y)
                view.post(view.A)
                return super.onDoubleTap(e)
            }
            4 -> {
                (target as PictureEditorView).let { view ->
                    if (view.doubleTapZoomed) {
                        // Zooming in by 2 and out by 0.5 alternate; the flag is flipped after each
                        // scale.
                        PictureEditorView.scaleBy(view, 0.5f, e.x, e.y)
                    } else {
                        PictureEditorView.scaleBy(view, 2f, e.x, e.y)
                    }
                    view.doubleTapZoomed = view.doubleTapZoomed.not()
                }
                return true
            }
        }
        return super.onDoubleTap(e)
    }

    private fun logEvent(t: MotionEvent) {
    }

    private fun reportEvent(t: MotionEvent) {
    }

    private fun traceEvent(t: MotionEvent) {
    }

    /**
     * 用户第一次触摸屏幕时通知。
     * 紧随其后的是 [.onShowPress]、[.onScroll]、
     * [.onLongPress] 或 [.onSingleTapUp] 的调用。
     * 参数：
     * *e* – 调用此函数的 MotionEvent。
     * 返回：
     * 如果事件已被处理，则为 True。
     */
    override fun onDown(e: MotionEvent): Boolean {
        when (mode) {
            4 -> {
                (target as PictureEditorView).run {
                    // 若还在滑动中再次点击时, 停止滑动
                    if (!scroller.isFinished) {
                        scroller.forceFinished(true)
                    }
                }
                return false
            }
        }
        return super.onDown(e)
    }

    override fun onShowPress(e: MotionEvent) {
        when (mode) {
            4 -> {
            }
            else -> super.onShowPress(e)
        }
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        when (mode) {
            2 -> {
                // GestureDetector reports distance as previous minus current position, so both
                // values are negated to move content with the finger.
                val x = -distanceX
                val y = -distanceY
                val view = target as GestureCropImageView
                view.d(x, y)
                return true
            }
            4 -> {
                (target as PictureEditorView).moveBy(-distanceX, -distanceY)
                return true
            }
            5 -> {
                ScrollState.logger.log(1, "onScroll:", "distanceX=$distanceX", "distanceY=$distanceY")
                // Without a down event, the direction cannot be anchored, so the scroll is not
                // consumed.
                if (e1 == null) return false
                val view = target as ScrollState
                // 起点未变时沿用之前的方向，否则按滑动距离重新判断方向
                val isHorizontal = if (e1.x == view.points[0].x && e1.y == view.points[0].y) {
                    view.gestureType == GestureType.SCROLL_HORIZONTAL
                } else {
                    val horizontal = abs(distanceX) >= abs(distanceY)
                    view.gestureType = if (horizontal) GestureType.SCROLL_HORIZONTAL else GestureType.SCROLL_VERTICAL
                    view.points[0].set(e1.x, e1.y)
                    horizontal
                }
                // points[0] holds the start the direction was decided from; points[1] holds the
                // latest position.
                view.points[1].set(e2.x, e2.y)
                // 上滑 distanceY>0
                // 下滑 distanceY<0
                view.offset = if (isHorizontal) distanceX / view.width else distanceY / view.height
                // 左滑 distanceX>0
                // 右滑 distanceX<0
                view.offset = if (isHorizontal) -view.offset else view.offset
                view.changed = true
                return true
            }
            7 -> {
                (target as ZoomableDraweeView).apply {
                    // scale不大于1，表示非放大状态，没有必要移动。
                    // 若当前非原始尺寸，用户进行放大手势，就需要在这里 对onScroll滑动距离的处理，是继续平移
                    if (scale > 1F) {
                        // Distances are negated for the same reason as in mode 2.
                        zoomMatrix!!.postTranslate(-distanceX, -distanceY)
                        invalidate()
                    }
                }
                return true
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    /**
     * 一次长按触摸事件的通知
     * 初步接触持续的时间足够长，足以触发长按。
     * 参数：
     * *e* – 调用此函数的初始关闭运动事件。
     */
    override fun onLongPress(e: MotionEvent) {
        when (mode) {
            6 -> {
                (target as TouchState).apply {
                    // Long press and single tap both set tapped; only the gesture type tells them
                    // apart.
                    tapped = true
                    setGestureType(GestureType.LONG_TAP)
                }
                return
            }
            3 -> {
                (target as AudioViewHolder2).apply {
                    longClickListener?.onLongClick(view)
                }
                return
            }
            0 -> return
            4 -> return
            7 -> {
                target as ZoomableDraweeView
                return
            }
        }
        super.onLongPress(e)
    }

    /**
     * 通知有触摸滑动事件甩了一下。
     * 参数：
     * *e1* – 动作 DOWN 瞬间的第一个事件。
     * *e2* – 动作 MOVE 瞬间的连续事件
     * *velocityX* – X轴上的速度。
     * *velocityY* – Y轴上的速度。
     * 返回：
     * true 如果事件已使用。
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        when (mode) {
            3 -> {
                (target as AudioViewHolder2)
                return false
            }
            4 -> {
                (target as PictureEditorView).run {
                    // Start position and velocity are negated into scroller coordinates. The range
                    // runs from 0 to the scaled image size beyond the view, e.g. width 800 at
                    // scale 2 in a 1000 px view gives maxX 600.
                    val startX = -currentOffsetX().toInt()
                    val startY = -currentOffsetY().toInt()
                    val maxX = (currentScaleX() * imageRect.width() - viewWidth).toInt()
                    val maxY = (currentScaleY() * imageRect.height() - viewHeight).toInt()
                    scroller.fling(startX, startY, -velocityX.toInt(), -velocityY.toInt(), 0, maxX, 0, maxY)
                }
                return true
            }
            // In mode 0, flings are consumed without effect.
            0 -> return true
        }
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        when (mode) {
            6 -> {
                (target as TouchState).apply {
                    // This fires on finger up, before a double tap is ruled out.
                    tapped = true
                    setGestureType(GestureType.TAP)
                }
                return true
            }
            4 -> return false
        }
        return super.onSingleTapUp(e)
    }

    /**
     * 在单击发生后通知。
     * 与 [.onSingleTapUp] 不同，此操作仅在确定用户没有进行双击时被激发。
     * 参数：
     * *e* – 调用此函数的始动事件。
     * 返回：
     * 如果事件已被处理，则为 True。
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                ((target as ContactHolder).binding)?.let {
                    val x = e.x
                    val y = e.y
                    val scanner = it.second as CameraScanner
                    if (scanner.focusEnabled) {
                        val pointFactory = scanner.previewView.meteringPointFactory
                        // 将触摸坐标映射到预览坐标系，没有变换矩阵时使用默认点
                        val previewFactory = pointFactory as PreviewPointFactory
                        val coords = floatArrayOf(x, y)
                        val mapped = synchronized(previewFactory) {
                            val matrix = previewFactory.transformMatrix
                            matrix?.mapPoints(coords)
                            matrix != null
                        }
                        val point = if (mapped) PointF(coords[0], coords[1]) else PreviewPointFactory.FALLBACK_POINT
                        val settings = MeteringPointSettings()
                        settings.x = point.x
                        settings.y = point.y
                        settings.size = 0.15f
                        settings.aspectRatio = pointFactory.aspectRatio
                        val builder = MeteringPointRequest(settings)
                        // 持续 3 秒
                        builder.durationMillis = TimeUnit.SECONDS.toMillis(3L)
                        val meteringPoint = MeteringPointRequest(builder)
                        if (scanner.camera.info.supportsFocus(meteringPoint)) {
                            // Any earlier focus is cancelled only when the new point is supported.
                            // An unsupported point leaves the current focus and shows no focus
                            // box.
                            scanner.control.cancelFocus()
                            // 在触摸位置显示对焦框
                            scanner.focusView.setDisappear(false)
                            // The focus box uses raw view coordinates, not the mapped preview
                            // point.
                            scanner.focusView.focusAt(Point(x.toInt(), y.toInt()))
                            val future = (scanner.control.delegate as FocusController).startFocus(meteringPoint)
                            // Completion handling runs on the scanner's executor.
                            future.addListener(TaskRunnable(it, future, 18, false), scanner.executor)
                        }
                    }
                }
                return true
            }
            7 -> {
                (target as ZoomableDraweeView).clickListener?.let {
                    it.onTap()
                }
                return true
            }
        }
        return super.onSingleTapConfirmed(e)
    }
}
