/*
 * Handles taps on the clip dialog's toolbar, choosing its action by the index it was built with.
 * Index 0 rotates the picture a quarter turn counter-clockwise about the clip rectangle's centre,
 * and 1 restores the original bitmap. Index 2 dismisses the dialog, and any other index crops the
 * picture and passes it to a TaskRunnable on a new thread. After swapping the bitmap, the first
 * two branches recompute bounds, scale and draw rect in that order, then invalidate.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.widget.Toast
import app.forward.CallbackDispatcher
import app.tasks2.TaskRunnable

class ToolbarClickListener(private val fragment: PictureClipFragment, private val index:
        Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val binding = fragment.binding!!
                val converter = binding.converter
                val matrix = converter.pcMatrix
                // Reset first so the matrix holds only this -90 degree turn and not the one from
                // an earlier tap.
                matrix.reset()
                val clipRect = converter.clipRect
                matrix.setRotate(-90f, clipRect.centerX(), clipRect.centerY())
                // Both rectangles are mapped in place about the clip centre; a 200x100 clip
                // becomes 100x200 with the same centre.
                matrix.mapRect(converter.imageRect)
                matrix.mapRect(clipRect)
                val bitmap = converter.bitmap
                // The bitmap is rotated by the same matrix with filtering; a 400x300 bitmap comes
                // back 300x400.
                val createBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, converter.bitmapWidth, converter.bitmapHeight, matrix, true
                )
                converter.bitmap = createBitmap
                converter.bitmapWidth = createBitmap.width
                // Read from the bitmap just assigned, so this equals createBitmap.height.
                converter.bitmapHeight = converter.bitmap.height
                converter.updateBounds()
                converter.updateScale()
                converter.updateDrawRect()
                converter.invalidate()
            }

            1 -> {
                val binding = fragment.binding!!
                val converter = binding.converter
                val orgBitmap = converter.orgBitmap
                converter.bitmap = orgBitmap
                converter.bitmapWidth = orgBitmap.width
                converter.bitmapHeight = converter.bitmap.height
                // Clears the rotation the rotate branch leaves in the matrix.
                converter.pcMatrix.reset()
                converter.updateBounds()
                converter.updateScale()
                converter.updateDrawRect()
                converter.invalidate()
            }

            2 -> fragment.dismissSafely()
            else -> {
                // Drops repeated taps while a save is already under way.
                if (fragment.saving) return
                fragment.saving = true
                Toast.makeText(v.context, "正在保存中...", Toast.LENGTH_LONG).show()
                val context = v.context
                val binding = fragment.binding!!
                val converter = binding.converter
                // Draw the image masked by the clip rectangle into a new bitmap
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.isAntiAlias = true
                paint.isDither = true
                paint.isFilterBitmap = true
                val clipRect = converter.clipRect
                // The clip size is truncated to whole pixels, so 300.7 x 200.2 gives 300x200; a
                // size below one pixel makes createBitmap throw.
                val clipBitmap = Bitmap.createBitmap(
                    clipRect.width().toInt(), clipRect.height().toInt(), Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(clipBitmap)
                val dx = -clipRect.left
                val dy = -clipRect.top
                // Moves the clip to the origin, so a clip at left 50, top 80 is drawn at (0,0).
                // The image rectangle is shifted by the same amount below to keep them aligned.
                clipRect.offset(dx, dy)
                // Paints the clip area as an opaque mask for the SRC_IN step that follows.
                canvas.drawRect(clipRect, paint)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                val imageRect = converter.imageRect
                imageRect.offset(dx, dy)
                // With SRC_IN, the whole bitmap scaled into imageRect keeps only the pixels that
                // fall inside the mask.
                canvas.drawBitmap(converter.bitmap, null, imageRect, paint)
                // Only TaskRunnable runs on the new thread; the masking above has already run on
                // the calling thread.
                Thread(
                    TaskRunnable(
                        context,
                        clipBitmap,
                        CallbackDispatcher(25, fragment),
                    ),
                ).start()
            }
        }
    }
}
