package app.db

import android.net.Uri

/** The base of app.main's UriPathResolver: built with a version, it maps a source uri to another. */
abstract class UriResolver(version: Int) {
    abstract fun resolveUri(sourceUri: Uri): Uri
}
