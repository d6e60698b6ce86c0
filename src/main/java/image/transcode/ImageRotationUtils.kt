package image.transcode

import app.image.DeferState
import app.image.ImageSize
import collect.FixedList
import encoded.EncodedImage

/**
 * Lookup table of the EXIF orientations that mirror the image: 2, 7, 4 and 5. Membership is tested
 * with contains or indexOf before any matrix or size swap is chosen.
 */
object ImageRotationUtils {

    // helpers for inverted exif orientations support
    @JvmField
    val INVERTED_EXIF_ORIENTATIONS: FixedList<Int> = FixedList<Int>(4)

    init {
        INVERTED_EXIF_ORIENTATIONS.addAll(listOf(2, 7, 4, 5))
    }

    /**
     * Get the inverted exif orientation of the image
     * @param defaultRotationOptions the default rotation options
     * @param encodedImage the encoded image
     * @return the inverted exif orientation
     */
    @JvmStatic
    fun getInvertedExifRotation(defaultRotationOptions: DeferState, encodedImage: EncodedImage): Int {
        encodedImage.parseMetadataIfNeeded()
        // Metadata is parsed first so that exifOrientation is read after parsing has run.
        val invertedOrientationIndex = INVERTED_EXIF_ORIENTATIONS.indexOf(encodedImage.exifOrientation)
        // Any orientation outside the table is rejected, so callers check contains first.
        if (invertedOrientationIndex < 0) {
            throw IllegalArgumentException("Only accepts inverted exif orientations")
        }
        // The index is always below size, so this returns the image's own orientation value, one
        // of 2, 7, 4 or 5.
        return INVERTED_EXIF_ORIENTATIONS[invertedOrientationIndex % INVERTED_EXIF_ORIENTATIONS.size]
    }

    /**
     * Get the rotation angle from the image
     * @param defaultRotationOptions the default rotation options
     * @param encodedImage the encoded image
     * @return the rotation angle if it is 90, 180 or 270, else 0
     */
    @JvmStatic
    fun getRotationFromImage(defaultRotationOptions: DeferState, encodedImage: EncodedImage): Int {
        encodedImage.parseMetadataIfNeeded()
        val rotationAngle = encodedImage.rotationAngle
        // Only 90, 180 and 270 pass through. Any other angle, including negative values or 360, is
        // treated as no rotation.
        return if (rotationAngle == 90 || rotationAngle == 180 || rotationAngle == 270) {
            encodedImage.parseMetadataIfNeeded()
            encodedImage.rotationAngle
        } else {
            0
        }
    }

    /**
     * Calculate the sample size for the image
     * @param defaultRotationOptions the default rotation options
     * @param targetSize the target size
     * @param encodedImage the encoded image
     * @param flag a flag to indicate if the image should be resized
     * @return the sample size
     */
    @JvmStatic
    fun calculateSampleSize(
        defaultRotationOptions: DeferState, targetSize: ImageSize?,
        encodedImage: EncodedImage, flag: Boolean
    ): Int {
        // Without resizing or a target size, the top of the 1..8 range is returned.
        if (!flag || targetSize == null) {
            return 8
        }

        val rotationAngle = getRotationFromImage(defaultRotationOptions, encodedImage)

        encodedImage.parseMetadataIfNeeded()
        var invertedRotation = 0
        if (INVERTED_EXIF_ORIENTATIONS.contains(encodedImage.exifOrientation)) {
            invertedRotation = getInvertedExifRotation(defaultRotationOptions, encodedImage)
        }

        // Angles 90 and 270 and orientations 5 and 7 turn the image by a quarter turn, so width
        // and height swap before scaling.
        val isRotated =
            rotationAngle == 90 || rotationAngle == 270 || invertedRotation == 5 || invertedRotation == 7

        val originalWidth = if (isRotated) {
            encodedImage.parseMetadataIfNeeded()
            encodedImage.height
        } else {
            encodedImage.parseMetadataIfNeeded()
            encodedImage.width
        }

        val originalHeight = if (isRotated) {
            encodedImage.parseMetadataIfNeeded()
            encodedImage.width
        } else {
            encodedImage.parseMetadataIfNeeded()
            encodedImage.height
        }

        // The larger of the two ratios scales the shorter side to 300. For 600x1200 the ratios are
        // 0.5 and 0.25, so 0.5 is kept.
        val originalResolutionRatio = 300 / originalWidth.toFloat()
        val minResolutionRatio = 300 / originalHeight.toFloat()
        var maxResolutionRatio = maxOf(originalResolutionRatio, minResolutionRatio)

        // The ratio is lowered so neither side exceeds maxSide. With maxSide 400, 1200*0.5=600 is
        // too big, so the ratio becomes 400/1200≈0.333.
        val maxTextureSize = targetSize.maxSide
        if (originalWidth * maxResolutionRatio > maxTextureSize) {
            maxResolutionRatio = maxTextureSize / originalWidth.toFloat()
        }
        if (originalHeight * maxResolutionRatio > maxTextureSize) {
            maxResolutionRatio = maxTextureSize / originalHeight.toFloat()
        }

        // The value is truncated toward zero. For example, 0.333*8 + 0.5 gives 3.17, which becomes
        // 3.
        val bitmapSize = (maxResolutionRatio * 8 + targetSize.aspectRatio).toInt()

        // The result is clamped to the range 1..8.
        return when {
            bitmapSize > 8 -> 8
            bitmapSize >= 1 -> bitmapSize
            else -> 1
        }
    }


}
