/*
 * Holds the inputs of one video compression job, and its companion logs a compression failure by
 * index and message and then clears VideoUploadManager.isUploading.
 */
package app.util5

import android.content.Context
import java.io.File

class CompressTask(
    val context: Context,
    val sourceFile: File,
    val fileName: String,
    val outputFile: File,
    val isTemporary: Boolean,
    val retryCount: Int
) {
    companion object {
        fun logFailure(index: Int, failureMessage: String) {
            AppUtils.log("VideoCompress", "onFailure ${index} failureMessage: ${failureMessage}")
            VideoUploadManager.isUploading = false
        }
    }
}
