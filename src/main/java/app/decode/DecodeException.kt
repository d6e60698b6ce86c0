/*
 * Unchecked decode failure that carries the EncodedImage which could not be decoded.
 */
package app.decode

import com.facebook.imagepipeline.image.EncodedImage

class DecodeException(
    message: String?,
    encodedImage: EncodedImage
) : RuntimeException(message) {
    val encodedImage: EncodedImage = encodedImage
}
