package crop

import android.net.Uri
import com.canhub.cropper.CropImageOptions

/** The wrapper class for the source URI and the image cropping options [CropImageOptions] */
data class CropImageContractOptions(val uri: Uri?, val cropImageOptions: CropImageOptions)
