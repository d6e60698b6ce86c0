/*
 * Reads a video's duration in milliseconds through the caller's MediaMetadataRetriever. Any
 * failure, including missing duration metadata, returns 0.
 */
package app.util5

import android.media.MediaMetadataRetriever

class VideoDurationLoader(
    private val retriever: MediaMetadataRetriever,
    private val path: String
) {
    // Duration in milliseconds, or 0 when it can't be read.
    fun load(): Long {
        return try {
            // The path is resolved before use, and an empty header map is passed; the retriever
            // isn't released here.
            retriever.setDataSource(MediaHelperHolder.resolveUrl(path), HashMap<String, String>())
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
