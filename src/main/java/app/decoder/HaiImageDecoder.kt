package app.decoder

import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.decoder.ImageDecoder
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.image.QualityInfo

/**
 * Plain stand-in for the app's own decoder of its hidden ".hai" image encoding (AppUtils.haiOptions).
 * The encoding is not decoded in this build: every decode fails, and Fresco reports the image as failed.
 */
class HaiImageDecoder(val type: Int) : ImageDecoder {
    override fun decode(
        encodedImage: EncodedImage,
        length: Int,
        qualityInfo: QualityInfo,
        options: ImageDecodeOptions
    ): CloseableImage? = throw UnsupportedOperationException(".hai images are not decoded in this build")
}
