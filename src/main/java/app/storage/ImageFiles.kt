package app.storage

import android.content.Context
import android.net.Uri
import java.io.File

/** Where an animated (gif.bnc) image fetched from a URL is kept on the device. */
object ImageFiles {
    /** The cache file for the URL, named after its last path segment, in the cache's "gif" folder. */
    fun cachedFile(context: Context, url: String): File {
        val dir = File(context.cacheDir, "gif")
        dir.mkdirs()
        val name = Uri.parse(url).lastPathSegment ?: url.hashCode().toString()
        return File(dir, name)
    }
}
