package app.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import app.compression.CompressConfig
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

suspend fun compressImage(block: (CompressConfig) -> Unit, context: Context, imageFile: File):  File {
        val config = CompressConfig()
        block(config)
        // Work on a copy of the image inside the cache directory
        var oldName: File
        val parentPath =
            context.cacheDir.path + SEPARATOR + "compressor" + SEPARATOR
        val destinationFile = File(parentPath + imageFile.name)
        oldName = destinationFile
        // The input file is never written. Every pass works on this copy, and overwrite replaces a
        // leftover copy with the same name.
        imageFile.copyTo(destinationFile, true)

        for (constraint in config.constraints) {
            if (constraint.done) {
                continue
            }
            // 1. Decode original bitmap. We should only decode the bounds since we haven't decided what the sample size should be
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(oldName.absolutePath, options)
            // 2. Decide what kind of sample size is proper for this image
            var sampleSize = 1
            if (options.outHeight > constraint.height || options.outWidth > constraint.width) {
                val halfHeight = options.outHeight / 2
                val halfWidth = options.outWidth / 2
                // Doubles while half the size still reaches both limits, so the value stays a
                // power of two. Example: 4000x3000 against 612x816 gives halves 2000x1500. 1500/2
                // is below 816, so sampleSize is 2 and the decode is 2000x1500.
                while (halfHeight / sampleSize >= constraint.height && halfWidth / sampleSize >= constraint.width) {
                    sampleSize *= 2
                }
            }

            // 3. Decode bitmap again with the sample size
            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false
            val tempBitmap = BitmapFactory.decodeFile(oldName.absolutePath, options)

            // 4. Fix the photo rotation if it is required
            val exif = ExifInterface(oldName.absolutePath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
            val matrix = Matrix()
            // Only these three rotations change the matrix. Any other orientation leaves it
            // identity, so createBitmap keeps the pixels as decoded.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.postRotate(180f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.postRotate(90f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.postRotate(270f)
                }
            }
            val bitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.width, tempBitmap.height, matrix, true)

            // 5. Calculate the required quality and image format, decide the image file name, and write the image file
            val quality = constraint.quality
            val resultFormat = constraint.format
            val extension = oldName.extension
            // Any extension other than png or webp counts as JPEG.
            val originalFormat = when (extension.lowercase(Locale.getDefault())) {
                "png" -> Bitmap.CompressFormat.PNG
                "webp" -> Bitmap.CompressFormat.WEBP
                else -> Bitmap.CompressFormat.JPEG
            }
            val resultExtension = when (constraint.format) {
                Bitmap.CompressFormat.PNG -> "png"
                Bitmap.CompressFormat.WEBP -> "webp"
                else -> "jpg"
            }
            val newPath =
                oldName.absolutePath.substringBeforeLast(".") + "." + resultExtension
            // The same format keeps the current file. Otherwise only the extension changes, e.g.
            // "a.png" under a JPEG constraint becomes "a.jpg".
            val newFileTmp: File = if (resultFormat == originalFormat) {
                oldName // new name would be the same with the old one, so it is not required to create a new file
            } else {
                File(newPath)
            }

            // 6. Remove temp file, ensure directories, and create the new file
            oldName.delete()
            newFileTmp.parentFile?.mkdirs()
            FileOutputStream(newFileTmp.absolutePath).use { destination -> bitmap.compress(resultFormat, quality, destination) }
            oldName = newFileTmp
            // Marked so a later call with the same config skips it.
            constraint.done = true
        }
    // With no pending constraints, this is the unchanged cache copy.
    return oldName

}

// Separates the folders of the cache path the compressed copy is written under.
private val SEPARATOR: String = File.separator
