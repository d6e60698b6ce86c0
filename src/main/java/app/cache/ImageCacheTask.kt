package app.cache

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * Fetches an animated (gif.bnc) image into its cache file, then runs onCached (the caller's
 * refresh). The bytes are kept as served: the app's own .bnc encoding is not decoded in this build.
 */
class ImageCacheTask(
    val file: File,
    val url: String,
    val onCached: Function0<Any>?,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fetched = withContext(Dispatchers.IO) {
            try {
                // Written to a side file first, so a half-written file is never shown.
                val part = File(file.path + ".part")
                URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                part.renameTo(file)
            } catch (e: IOException) {
                Log.w("ImageCacheTask", "fetch failed: $url", e)
                false
            }
        }
        if (fetched) {
            onCached?.invoke()
        }
    }
}
