/*
 * Turns a content, document or file Uri into a filesystem path by asking the matching content
 * provider for its data column. resolvePath picks the query from the Uri's form and
 * queryDataColumn runs it, returning the first row's value. Any Uri it cannot match, or a query
 * with no rows, yields an empty string.
 */
package app.gallery

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore

object MediaPathResolver {

    fun resolvePath(context: Context, uri: Uri): String {
        var path = ""
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val id = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri.authority) {
                // Media document ids have the form type:number, so an id such as image:42 gives
                // the table prefix image and the selection _id=42; an id without a colon makes
                // parts[1] throw.
                val parts = id.split(":".toRegex()).toTypedArray()
                val docId = parts[1]
                val selection = "_id=$docId"
                // Queries the table named by the type prefix.
                val tableUri = when (parts[0]) {
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                path = queryDataColumn(
                    context,
                    tableUri,
                    selection
                )
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // Download document ids are appended to this base Uri to form the row's content
                // Uri.
                val downloads = Uri.parse("content://downloads/public_downloads")
                // Non-numeric download ids give an empty string.
                val numericId = id.toLongOrNull() ?: return path
                val contentUri = ContentUris.withAppendedId(downloads, numericId)
                path = queryDataColumn(context, contentUri, "")
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            path = queryDataColumn(context, uri, "")
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // File Uris already carry the path.
            path = uri.path.toString()
        }
        return path
    }

    private fun queryDataColumn(context: Context, uri: Uri, where: String): String {
        var path = ""
        val cursor =
            context.contentResolver.query(uri, null, where, null, null)
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // The first matching row's _data column is read; a null cursor or an empty
                    // result keeps the empty default.
                    val column = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    path = cursor.getString(column)
                }
            } finally {
                // Closed in finally so the cursor is released even if reading the column throws.
                cursor.close()
            }
        }
        return path
    }
}
