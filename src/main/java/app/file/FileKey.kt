/*
 * Makes keys equal and hash alike whenever their wrapped File objects are equal.
 */
package app.file

import java.io.File

class FileKey(val file: File) {
    override fun equals(other: Any?): Boolean {
        return other is FileKey && file == other.file
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }
}
