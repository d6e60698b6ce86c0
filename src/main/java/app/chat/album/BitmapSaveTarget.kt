/*
 * Saves the bitmap that a Fresco decode delivers to the gallery. The file is named from the
 * current time and takes the extension read from imageUrl. type decides how the activity is passed
 * to ChatUtils.saveImageToGallery: 0 casts it to ActivityShowPicture, 1 casts it to
 * ActivityShowPictureV2, and any other value passes it as a plain Activity. On failure, types 0
 * and 1 post a SaveFailedToastTask to the UI thread with code 23 or 24 and the URL, and other
 * types do nothing.
 */
package app.chat.album

import android.graphics.Bitmap
import android.icu.text.SimpleDateFormat
import app.tasks.SaveFailedToastTask
import app.util5.ChatUtils
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.py.hichat.pictures.ActivityShowPicture
import com.py.hichat.pictures.ActivityShowPictureV2
import java.util.Date
import java.util.Locale
import android.webkit.MimeTypeMap

// Custom bitmap subscriber for handling image saving
class BitmapSaveTarget(private val activity: android.app.Activity, private val imageUrl: String, private val type: Int) : BaseBitmapDataSubscriber() {
    /**
     * A null bitmap saves nothing and reports no failure; only onFailureImpl reports one.
     */
    override fun onNewResultImpl(bitmap: Bitmap?) {
        when (type) {
            0 -> {
                bitmap?.let {
                    val timestamp =
                        SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                    // The name is "Nimbus_" followed by the 14 digits of yyyyMMddHHmmss, so two
                    // saves within the same second produce the same name.
                    val fileName = "Nimbus_$timestamp"
                    // type 0 requires the activity to be an ActivityShowPicture, since the cast
                    // throws ClassCastException otherwise. For a URL ending in photo.png the
                    // extension passed is png.
                    ChatUtils.saveImageToGallery(
                        activity as ActivityShowPicture,
                        it,
                        fileName,
                        MimeTypeMap.getFileExtensionFromUrl(imageUrl)
                    )
                }
            }
            1 -> {
                bitmap?.let {
                    val timestamp =
                        SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                    val fileName = "Nimbus_$timestamp"
                    ChatUtils.saveImageToGallery(
                        activity as ActivityShowPictureV2,
                        it,
                        fileName,
                        MimeTypeMap.getFileExtensionFromUrl(imageUrl)
                    )
                }
            }
            else -> {
                bitmap?.let {
                    val timestamp =
                        java.text.SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
                    val fileName = "Nimbus_$timestamp"
                    ChatUtils.saveImageToGallery(
                        activity,
                        it,
                        fileName,
                        MimeTypeMap.getFileExtensionFromUrl(imageUrl)
                    )
                }
            }
        }
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        when (type) {
            0 -> {
                val activityTmp = activity as ActivityShowPicture
                // runOnUiThread runs the task at once when already on the main thread and queues
                // it there otherwise, so the toast task always runs on the main thread whichever
                // thread reports the failure.
                activity.runOnUiThread(
                    SaveFailedToastTask(
                        23,
                        imageUrl,
                        activityTmp
                    )
                )
            }
            1 -> {
                activity.runOnUiThread(
                    SaveFailedToastTask(
                        24,
                        imageUrl,
                        activity as ActivityShowPictureV2
                    )
                )
            }
        }
    }
}
