/*
 * Reduces a URI to its last path segment as a new URI, and returns the original when the URI has
 * no path.
 */
package app.main

import android.net.Uri
import androidx.core.net.toUri
import app.db.UriResolver

private class UriPathResolver(version: Int) : UriResolver(version) {
    override fun resolveUri(sourceUri: Uri): Uri {
        return sourceUri.path?.split("/")?.lastOrNull()?.toUri() ?: sourceUri
    }
}
