/*
 * Reuses pooled bitmaps: allocate takes one from BitmapPool by byte size, reconfigures it to the
 * requested shape and config, and wraps it in a ResultHolder tied back to that same pool.
 */
package bitmap

import app.adapter2.DelegateAdapter
import android.graphics.Bitmap
import app.dispatch.TaggedDispatcher
import pool.BitmapPool
import reference.ResultHolder
import sizes.BitmapSizes

class PooledBitmapFactory(
        private val bitmapPool: BitmapPool,
        private val closeableReferenceFactory: TaggedDispatcher
) : BaseBitmapFactory() {

    override fun allocate(width: Int, height: Int, bitmapConfig: Bitmap.Config): ResultHolder
    {
        val sizeInBytes = BitmapSizes.sizeInBytes(width, height, bitmapConfig)
        val bitmap = this.bitmapPool.get(sizeInBytes)
        val allocationByteCount = bitmap.allocationByteCount
        val pixelCount = width * height
        val bytesPerPixel = BitmapSizes.bytesPerPixel(bitmapConfig)
        // Throws IllegalStateException before reconfigure if the pooled allocation is smaller than
        // width times height times bytes per pixel; e.g. 100 by 50 at 4 bytes per pixel needs
        // 20000 bytes.
        check(allocationByteCount >= pixelCount * bytesPerPixel)
        bitmap.reconfigure(width, height, bitmapConfig)
        return ResultHolder.create(bitmap, this.bitmapPool, closeableReferenceFactory.target as DelegateAdapter)
    }

}
