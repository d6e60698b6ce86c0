/*
 * Draws frames of a GifImage, taken from the source callback's value, onto a Canvas. The
 * constructor normalizes frame durations and sums them, computes bounds from an optional clip
 * rectangle and caches each frame's FrameInfo. drawFrame and drawFrameClipped render a GifFrame
 * into one reusable ARGB bitmap from obtainBitmap. They then draw it onto the canvas, either
 * translated to its offset or scaled into a destination rectangle. The cached bitmap is shared
 * state guarded by synchronizing on this instance.
 */
package app.gif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import app.animframe.FrameInfo
import app.animutil.Payload
import app.misc.ResultCallback
import com.facebook.animated.gif.GifFrame
import com.facebook.animated.gif.GifImage
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class GifRenderer(
	private val host: Payload,
	private val source: ResultCallback,
	clipRect: Rect?,
	private val scaleToCanvas: Boolean
) {

	companion object {

		/**
		 * The result is anchored at 0,0, and a clip only supplies its size, capped per axis at the
		 * image size; for example, a 300x50 clip on a 200x100 image gives 0,0,200,50.
		 */
		fun computeBounds(image: GifImage, clip: Rect?): Rect {
			return if (clip == null) {
				Rect(0, 0, image.getWidth(), image.getHeight())
			} else {
				val clippedWidth = min(clip.width(), image.getWidth())
				val clippedHeight = min(clip.height(), image.getHeight())
				Rect(0, 0, clippedWidth, clippedHeight)
			}
		}
	}

	private var cachedBitmap: Bitmap? = null

	private val gifImage: GifImage = source.value as GifImage

	private val frameDurationsMs: IntArray = gifImage.getFrameDurations()

	private val totalDurationMs: Int

	private val bounds: Rect

	private val frameInfos: Array<FrameInfo>

	private val clearPaint: Paint = Paint().apply {
		xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
	}

	init {
		// Frames shorter than 11 ms get a duration of 100 ms
		for (index in frameDurationsMs.indices) {
			if (frameDurationsMs[index] < 11) {
				frameDurationsMs[index] = 100
			}
		}

		var totalMs = 0
		// The total is summed after normalization; for example, durations 0 and 50 become 100 and
		// 50, for a total of 150.
		for (d in frameDurationsMs) {
			totalMs += d
		}
		totalDurationMs = totalMs

		val startTimes = IntArray(frameDurationsMs.size)
		var startTime = 0
		for (i in frameDurationsMs.indices) {
			startTimes[i] = startTime
			startTime += frameDurationsMs.get(i)
		}

		bounds = computeBounds(gifImage, clipRect)

		frameInfos = Array(gifImage.getFrameCount()) { index ->
			gifImage.getFrameInfo(index)
		}
	}

	fun drawDisposalRect(canvas: Canvas, scaleX: Float, scaleY: Float, frameInfo: FrameInfo) {
		// Only a frame whose disposalMethod is 2 has its area cleared to transparent by the CLEAR
		// paint; scaled coordinates are rounded up, so a width of 10.2 clears 11 pixels.
		if (frameInfo.disposalMethod == 2) {
			val width = ceil((frameInfo.width * scaleX).toDouble()).toInt()
			val height = ceil((frameInfo.height * scaleY).toDouble()).toInt()
			val left = ceil((frameInfo.xOffset * scaleX).toDouble()).toInt()
			val top = ceil((frameInfo.yOffset * scaleY).toDouble()).toInt()
			canvas.drawRect(Rect(left, top, width + left, height + top), clearPaint)
		}
	}

	/**
	 * Reuses the cached bitmap when it is at least as large as requested on both axes, so the
	 * result may be bigger than width by height; otherwise the old one is recycled and a new one
	 * is allocated. eraseColor(0) leaves it fully transparent so no earlier frame's pixels remain.
	 */
	fun obtainBitmap(width: Int, height: Int): Bitmap {
		synchronized(this) {
			if (cachedBitmap != null) {
				val cached = cachedBitmap!!
				if (cached.width < width || cached.height < height) {
					synchronized(this) {
						cachedBitmap?.let {
							it.recycle()
							cachedBitmap = null
						}
					}
				}
			}
			if (cachedBitmap == null) {
				cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
			}
			val bitmap = cachedBitmap!!
			bitmap.eraseColor(0)
			return bitmap
		}
	}

	fun drawFrame(seekCount: Int, canvas: Canvas) {
		val frame = gifImage.getFrame(seekCount)
		// dispose runs in finally so the frame is released even if rendering throws; frames with
		// zero width or height are skipped.
		try {
			if (frame.getWidth() > 0 && frame.getHeight() > 0) {
				renderFrame(canvas, frame)
			}
		} finally {
			frame.dispose()
		}
	}

	fun renderFrame(canvas: Canvas, frame: GifFrame) {
		val drawWidth: Int
		val drawHeight: Int
		val offsetX: Int
		val offsetY: Int
		if (scaleToCanvas) {
			// Shrink the frame so that it fits into the canvas
			val scaledWidth = min(frame.getWidth(), canvas.width)
			val scaledHeight = min(frame.getHeight(), canvas.height)

			// scale is at least 1, so frames are only shrunk: a 200x100 frame on a 100x100 canvas
			// gives max(2, 1) = 2 and is drawn at 100x50 with halved offsets.
			var scale = max(
				(frame.getWidth().toFloat() / scaledWidth),
				(frame.getHeight().toFloat() / scaledHeight)
			)
			drawWidth = (frame.getWidth() / scale).toInt()
			drawHeight = (frame.getHeight() / scale).toInt()
			offsetX = (frame.getXOffset() / scale).toInt()
			offsetY = (frame.getYOffset() / scale).toInt()
		} else {
			drawWidth = frame.getWidth()
			drawHeight = frame.getHeight()
			offsetX = frame.getXOffset()
			offsetY = frame.getYOffset()
		}

		// Rendering and drawing share one lock so another thread cannot erase or replace the
		// bitmap between renderFrame and drawBitmap.
		synchronized<Unit>(this) {
			val cachedBitmap = obtainBitmap(
				drawWidth,
				drawHeight
			).also {
				cachedBitmap = it
			}
			frame.renderFrame(
				drawWidth,
				drawHeight,
				cachedBitmap
			)
			// save and restore bracket the translate so the offset does not carry over to later
			// drawing on this canvas.
			canvas.save()
			canvas.translate(
				offsetX.toFloat(),
				offsetY.toFloat()
			)
			canvas.drawBitmap(
				cachedBitmap,
				0f,
				0f,
				null
			)
			canvas.restore()
		}
	}

	fun drawFrameClipped(
		canvas: Canvas,
		frame: GifFrame,
		frameInfo: FrameInfo?,
		previousFrameInfo: FrameInfo?
	) {
		// Empty bounds return early, which also avoids dividing by zero below.
		if (bounds.width() <= 0 || bounds.height() <= 0) {
			return
		}

		// Both axes use the scale derived from the width
		val scaleW = canvas.width / bounds.width().toFloat()
		val scaleH = canvas.width / bounds.width().toFloat()
		if (previousFrameInfo != null) {
			drawDisposalRect(canvas, scaleW, scaleH, previousFrameInfo)
		}

		val frameWidth = frame.getWidth()
		val frameHeight = frame.getHeight()
		val srcRect = Rect(
			0,
			0,
			frameWidth,
			frameHeight
		)
		// For example, a canvas 400 wide and bounds 200 wide give a scale of 2, so a 50x30 frame
		// at offset 10,5 lands in 20,10,120,70.
		val left = (frame.getXOffset() * scaleW).toInt()
		val top = (frame.getYOffset() * scaleH).toInt()
		val dstRect = Rect(
			left,
			top,
			(frameWidth * scaleW).toInt() + left,
			(frameHeight * scaleH).toInt() + top
		)

		synchronized<Unit>(this) {
			obtainBitmap(
				frameWidth,
				frameHeight
			).also {
				frame.renderFrame(
					frameWidth,
					frameHeight,
					it
				)
				// srcRect covers only frameWidth by frameHeight, so any extra area of a larger
				// cached bitmap is not drawn.
				canvas.drawBitmap(
					it,
					srcRect,
					dstRect,
					null
				)
			}
		}
	}
}
