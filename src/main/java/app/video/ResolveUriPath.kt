/*
 * Turns a content URI into a filesystem path, first from the provider's _data column and otherwise
 * by copying the content into a file in the app's data directory, named by the current time.
 */
package app.video

import android.content.Context
import android.database.Cursor
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

internal fun ResolveUriPath(context: Context, uris: List<Uri>, position: Int): String {
    val uri = uris[position]
    val resolver = context.contentResolver
    var cursor: Cursor? = null
    try {
        try {
            // A query that throws leaves cursor null and goes straight to the copy.
            cursor = resolver.query(uri, arrayOf("_data"), null, null, null)
        } catch (e: Exception) {
            // fall back to copying the content below
        }
        if (cursor != null) {
            try {
                // A missing column makes this throw, which falls through to the copy; the cursor
                // is closed in finally on every path.
                val columnIndex = cursor.getColumnIndexOrThrow("_data")
                cursor.moveToFirst()
                return cursor.getString(columnIndex)
            } catch (e: Exception) {
                // fall back to copying the content below
            }
        }
        // No usable file path: copy the content into the app's data directory
        val cacheFile = File(context.applicationInfo.dataDir + File.separator + System.currentTimeMillis())
        resolver.openInputStream(uri)?.use { input ->
            FileOutputStream(cacheFile).use { output ->
                val buffer = ByteArray(4096)
                var count: Int
                while (input.read(buffer).also { count = it } > 0) {
                    output.write(buffer, 0, count)
                }
            }
        }
        val absolutePath = cacheFile.absolutePath
        return absolutePath
    } finally {
        cursor?.close()
    }
}
