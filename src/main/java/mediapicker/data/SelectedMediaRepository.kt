/*
 * Turns one MediaStore query into a single emitted list of MiMedia. The query runs on the IO
 * dispatcher, so the caller can collect on the main thread.
 */
package mediapicker.data

import android.content.Context
import android.provider.MediaStore
import app.config.MediaType
import com.melvora.data.media.MiMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The media picker's store of one album (bucket): reads the device's images or videos in that
 * bucket from MediaStore, sorted by date added (ascending when [loadMedia]'s order flag is 1, newest
 * first otherwise).
 */
class SelectedMediaRepository(private val context: Context) {

    fun loadMedia(mediaType: MediaType, bucket: String, ascending: Int): Flow<List<MiMedia>?> = flow {
        // Any type other than VIDEO reads the images table.
        val isVideo = mediaType == MediaType.VIDEO
        val uri = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.Video.VideoColumns.DURATION
        ).let { if (isVideo) it else it.copyOf(3).requireNoNulls() }
        // For example, ascending 1 gives "date_added ASC", while 0 or any other value gives DESC.
        val order = MediaStore.MediaColumns.DATE_ADDED + if (ascending == 1) " ASC" else " DESC"
        val medias = ArrayList<MiMedia>()
        // A null cursor leaves the list empty, so the flow then emits an empty list rather than
        // null.
        context.contentResolver.query(
            uri, projection, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + " = ?", arrayOf(bucket), order
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                medias.add(
                    MiMedia(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        if (isVideo) cursor.getLong(3) else 0L
                    )
                )
            }
        }
        emit(medias)
    }.flowOn(Dispatchers.IO)
}
