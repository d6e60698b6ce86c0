package app.compression

import android.graphics.Bitmap

/**
 * The passes compressImage (app.compress) makes over a copy of an image, in order. The caller's
 * block fills [constraints]; each pass is marked done once written.
 */
class CompressConfig {
    val constraints: MutableList<CompressConstraint> = ArrayList()
}

/**
 * One compression pass: the image is scaled down by powers of two until it no longer exceeds
 * [width] x [height] by a factor of two, then written as [format] at [quality].
 */
class CompressConstraint(
    val width: Int,
    val height: Int,
    val format: Bitmap.CompressFormat,
    val quality: Int
) {
    var done: Boolean = false
}
