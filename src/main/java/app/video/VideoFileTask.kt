/*
 * Runs VideoChunkUpload for one URI on the Default dispatcher and returns its CompressResult.
 */
package app.video

import android.content.Context
import android.net.Uri
import app.util5.CompressTask
import com.google.android.gms.internal.clearcut.s_2
import compress.VideoChunkUpload
import config.PathSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.CompressResult

suspend fun VideoFileTask(
    index: Int,
    context: Context,
    uri: Uri,
    outputPath: String,
    thumbPath: String?,
    pathSource: PathSource,
    task: CompressTask,
): CompressResult {
    // Built on the caller's dispatcher before the switch; task reaches VideoChunkUpload only
    // through this value.
    val clearcut = s_2(task)
    return withContext(Dispatchers.Default) {
        VideoChunkUpload(context, uri, index, pathSource, outputPath, thumbPath, clearcut)
    }
}
