package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.py.hichat.util.ZoomableDraweeView

/**
 * Mode selects the target type and which callbacks are consumed. The target must match the cast in
 * its branch, or a ClassCastException is thrown.
 */
class GestureHandler(val mode: Int, val target: Any) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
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
        return super.onDown(e)
    }

    override fun onShowPress(e: MotionEvent) {
        super.onShowPress(e)
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        when (mode) {
            7 -> {
                (target as ZoomableDraweeView).apply {
                    // scale不大于1，表示非放大状态，没有必要移动。
                    // 若当前非原始尺寸，用户进行放大手势，就需要在这里 对onScroll滑动距离的处理，是继续平移
                    if (scale > 1F) {
                        // GestureDetector reports distance as previous minus current position, so both values are negated.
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
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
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
