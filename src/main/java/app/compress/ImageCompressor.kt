package app.compress

import android.content.Context
import java.io.File

/**
 * Makes the copy of an image that is uploaded: scaled down and re-encoded in the cache directory
 * with the default constraint (CompressConfigAction).
 */
object ImageCompressor {
    suspend fun compress(context: Context, file: File): File = compressImage(CompressConfigAction, context, file)
}
