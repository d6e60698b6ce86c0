package image.transcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.graphics.Matrix
import app.image.DeferState
import app.image.ImageSize
import app.model2.ImageFormats
import app.model2.StatusCode
import app.pipeline.TranscodeResult
import encoded.EncodedImage
import logging.Logger2
import sampling.BaseEntity
import stream.PooledOutputStream

// This is an implementation of ImageTranscoder
// that down samples the input image
// using BitmapFactory.decodeStream() and then compresses the
// result to JPEG using Bitmap.compress()
class SimpleImageTranscoder(
    // If true, will resize the image
    val shouldResize: Boolean,
    // The maximum bitmap size used for the down sample ratio
    val maxBitmapSize: Int
) : ImageTranscoder {

    /**
     * Formats are compared by reference, so only these two constant instances match.
     */
    override fun isFormatSupported(imageFormat: StatusCode): Boolean {
        return imageFormat === ImageFormats.TRANSCODABLE_PRIMARY || imageFormat === ImageFormats.TRANSCODABLE_SECONDARY
    }

    override fun canTranscode(
        encodedImage: EncodedImage,
        rotationOptions: DeferState?,
        targetSize: ImageSize?
    ): Boolean {
        // If we are not resizing, we don't need to check anything
        if (!shouldResize) {
            // Without resizing the transcoder never claims the image.
            return false
        }

        // Don't transcode to JPEG if no resize needed
        val rotationOptions2 = rotationOptions ?: DeferState.OFF
        val downSampleRatio: Int = BaseEntity.computeSampleSize(
            rotationOptions2, targetSize,
            encodedImage, maxBitmapSize
        )
        // A ratio of 1 means the image would be decoded at full size, so transcoding is not worth
        // it.
        return downSampleRatio > 1
    }

    override fun getIdentifier(): String {
        return "SimpleImageTranscoder"
    }

    override fun transcode(
        encodedImage: EncodedImage,
        outputStream: PooledOutputStream,
        rotationOptions: DeferState?,
        targetSize: ImageSize?,
        inPreferredColorSpace: ColorSpace?
    ): TranscodeResult {
        // JPEG quality passed to Bitmap.compress, on its 0..100 scale.
        val JPEG_QUALITY = 85
        val TAG = "SimpleImageTranscoder"

        // get the rotation options
        val rotationOptions2 = rotationOptions ?: DeferState.OFF
        // Without resizing the image is decoded at full size.
        val downSampleRatio: Int = if (shouldResize) {
            BaseEntity.computeSampleSize(rotationOptions2, targetSize, encodedImage, maxBitmapSize)
        } else {
            1
        }

        // create a bitmap options object
        val options = BitmapFactory.Options()
        // BitmapFactory treats values below 1 as 1 and uses powers of 2, so a ratio of 3 decodes
        // like 2.
        options.inSampleSize = downSampleRatio
        if (inPreferredColorSpace != null) {
            options.inPreferredColorSpace = inPreferredColorSpace
        }

        val scaledBitmap: Bitmap?
        try {
            // Try to decode the encoded image
            scaledBitmap = encodedImage.openInputStream().use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: OutOfMemoryError) {
            Logger2.errorWithCause(TAG, "Out-Of-Memory during transcode", e)
            // Same result as a failed decode below.
            return TranscodeResult(2, 9)
        }

        // If the bitmap is null, return an error
        if (scaledBitmap == null) {
            Logger2.error(TAG, "Couldn't decode the EncodedImage InputStream ! ")
            return TranscodeResult(
                2,
                9
            )
        }

        // Build a matrix for an inverted exif orientation or a rotation angle
        val orientationMatrix: Matrix?
        encodedImage.parseMetadataIfNeeded()
        if (ImageRotationUtils.INVERTED_EXIF_ORIENTATIONS.contains(encodedImage.exifOrientation)) {
            val invertedOrientation = ImageRotationUtils.getInvertedExifRotation(
                rotationOptions2, encodedImage
            )
            val matrix = Matrix()
            // Each case rotates first, and postScale then mirrors horizontally in the rotated
            // frame. Orientation 2 only mirrors, and 4 is a 180° turn plus a mirror, which gives a
            // vertical flip.
            orientationMatrix = when (invertedOrientation) {
                2 -> {
                    matrix.setScale(-1.0f, 1.0f)
                    matrix
                }
                7 -> {
                    matrix.setRotate(-90.0f)
                    matrix.postScale(-1.0f, 1.0f)
                    matrix
                }
                4 -> {
                    matrix.setRotate(180.0f)
                    matrix.postScale(-1.0f, 1.0f)
                    matrix
                }
                5 -> {
                    matrix.setRotate(90.0f)
                    matrix.postScale(-1.0f, 1.0f)
                    matrix
                }
                else -> null
            }
        } else {
            val rotationAngle: Int =
                ImageRotationUtils.getRotationFromImage(rotationOptions2, encodedImage)
            // A zero angle skips the extra bitmap copy.
            orientationMatrix = if (rotationAngle != 0) {
                val matrix = Matrix()
                matrix.setRotate(rotationAngle.toFloat())
                matrix
            } else {
                null
            }
        }

        // When no matrix applies, newBitmap and scaledBitmap are the same object.
        var newBitmap: Bitmap = scaledBitmap
        try {
            // If the orientation matrix is not null, create a new bitmap with the matrix
            if (orientationMatrix != null) {
                // Passing false turns off filtering, so pixels are not smoothed during rotation.
                newBitmap = Bitmap.createBitmap(
                    scaledBitmap,
                    0,
                    0,
                    scaledBitmap.width,
                    scaledBitmap.height,
                    orientationMatrix,
                    false
                )
            }

            // Compress the new bitmap and write it to the output stream
            newBitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream)
            // The first value is 0 only when the image was actually downsampled.
            return TranscodeResult(
                if (downSampleRatio > 1) 0 else 1,
                9
            )
        } catch (e: OutOfMemoryError) {
            Logger2.errorWithCause(TAG, "Out-Of-Memory during transcode", e)
            return TranscodeResult(2, 9)
        } finally {
            // Recycle the bitmaps
            newBitmap.recycle()
            // Both bitmaps are recycled on success as well, after compress has written them, so
            // the output stream holds the only result.
            scaledBitmap.recycle()
        }
    }

}
