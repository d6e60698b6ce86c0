package app.videopreview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.melvora.data.media.MiMedia as MediaItem
import com.melvora.presentation.videopreview.VideoPreviewActivity
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the preview activity's result callback: hands the picked video
 * (read from the content uri, or else built from the path) back to the caller and closes the activity.
 */
class VideoPickResultHandler(
    arity: Int,
    obj: Any?,
    cls: Class<*>?,
    name: String,
    descriptor: String,
    flags: Int
) :
    FunctionReferenceImpl(arity, obj, cls, name, descriptor, flags), Function2<Uri?, String?, Unit> {
    override fun invoke(
        uri: Uri?,
        path: String?
    ) {
        // The receiver is the bound activity; binding to any other type throws here.
        val activity = this.receiver as VideoPreviewActivity
        if (uri != null) {
            // A null cursor, or one that cannot be read, falls through to the path branch; a read
            // item ends at the return below.
            val cursor = activity.contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                cursor.use {
                    // On an empty cursor, or one missing a column, the reads below throw; the
                    // exception is printed and the path is tried.
                    cursor.moveToFirst()
                    try {
                        var intent: Intent
                        // Columns are looked up by name, so the provider must return _ID,
                        // DISPLAY_NAME, DATA and DURATION.
                        val mediaPreview = MediaItem(
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)),
                            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)),
                            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)),
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                        )
                        intent = Intent().apply {
                            putExtra(
                                "mediaPreview",
                                mediaPreview
                            )
                        }
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                        return
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    } finally {
                        cursor.close()
                    }
                }
            }
        }
        // When both uri and path are null nothing happens and the activity stays open.
        if (path != null) {
            var intent: Intent? = null
            // Only the path is known here, so the item is built from it alone.
            val mediaPreview = MediaItem(path = path)
            intent = Intent().apply {
                putExtra(
                    "mediaPreview",
                    mediaPreview
                )
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
