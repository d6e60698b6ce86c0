/*
 * Handles taps in the picture viewer, with one listener instance per action code. ALBUM copies the
 * current item's fields from the activity into a bundle, opens the picture list and finishes the
 * viewer. SAVE first checks the storage permission on older Android. It then saves an image
 * directly or through a Fresco decode, or hands a non-image file to the system DownloadManager.
 * All data is read from the ActivityShowPictureV2 at click time, so its fields must be set before
 * a tap arrives.
 */
package app.chat.album

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.util5.AppUtils
import app.util5.ChatUtils
import app.util5.AppUtils.buildImageRequest
import com.py.hichat.R
import com.py.hichat.pictures.ActivityPictureList
import com.py.hichat.pictures.ActivityShowPictureV2
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.common.executors.CallerThreadExecutor

/**
 * Click handler for the picture viewer. The action selects one of the companion codes, and any
 * value other than BACK, ALBUM or SAVE opens the video player.
 */
class PictureV2ClickListener(private val mActivity: ActivityShowPictureV2, private val action:Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            BACK -> mActivity.onBackPressedDispatcher.onBackPressed()
            ALBUM -> {
                val bundle = bundleOf(
                    "KEY_CONTACT_ID" to mActivity.contactId,
                    "KEY_DISPLAY_NAME" to mActivity.displayName,
                    "KEY_IS_GROUP" to mActivity.isGroup,
                    "KEY_IMAGE_LINK" to mActivity.imageLink,
                    "KEY_IS_IMAGE" to mActivity.isImage,
                    "KEY_DOWNLOAD_URL" to mActivity.downloadUrl,
                    "KEY_FIRST_SCREEN" to mActivity.firstScreenUrl,
                    "KEY_SEND_TIME" to mActivity.sendTime
                )
                ChatUtils.startActivityWithExtras(mActivity, ActivityPictureList::class.java, bundle)
                // Finishing after the start removes the viewer from the back stack.
                mActivity.finish()
            }
            SAVE -> {
                // Writing to shared storage needs the legacy permission up to Android 9
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (ContextCompat.checkSelfPermission(
                            mActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        mActivity.permissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                        // Returns before any write, so nothing is saved until permission is
                        // granted; this listener does not resume the save itself.
                        return
                    }
                }
                // An empty imageLink makes SAVE do nothing at all.
                if (mActivity.imageLink.isNotEmpty()) {
                    if (mActivity.isImage) {
                        val imageUrl = ChatUtils.normalizeUrl(mActivity.imageLink)
                        // URLs containing "gif.bnc" skip Fresco decoding and go straight to
                        // saveImageToPictures; all other images are decoded to a bitmap first.
                        if (imageUrl.contains("gif.bnc")) {
                            ChatUtils.saveImageToPictures(mActivity, imageUrl)
                        } else {
                            val imageRequest = buildImageRequest(mActivity, imageUrl)
                            // The decoded image is delivered to BitmapSaveTarget on whatever
                            // thread completes the fetch, because CallerThreadExecutor runs the
                            // callback in place.
                            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, mActivity)
                                .subscribe(BitmapSaveTarget(mActivity, imageUrl, 1), CallerThreadExecutor.getInstance())
                        }
                    } else {
                        // downloadUrl wins unless it is empty or only whitespace, in which case
                        // imageLink is used.
                        val url = if (!mActivity.downloadUrl.isBlank()) mActivity.downloadUrl else mActivity.imageLink
                        val fileUrl = ChatUtils.normalizeUrl(url)
                        val uri = Uri.parse(fileUrl)
                        AppUtils.log("file url", uri.toString())
                        // The last path segment becomes the saved file name, for example
                        // "report.pdf" from a URL ending in "/files/report.pdf".
                        val fileName = uri.getLastPathSegment()
                        val downloadManager = mActivity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        val request = DownloadManager.Request(uri).apply {
                            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        }
                        // The download then runs in the system service, and its completion shows
                        // as a notification; the returned id is only logged.
                        val downloadId = downloadManager.enqueue(request)
                        val reference = downloadId.toString()
                        AppUtils.log("reference", reference)

                        val msg = mActivity.getString(R.string.download_manager_msg)
                        mActivity.showToast(msg)
                    }
                }
            }
            else -> ChatUtils.openVideoPlayer(mActivity, mActivity.imageLink)
        }
    }

    companion object {
        /**
         * PLAY_VIDEO has no branch of its own and is handled by the else branch in onClick.
         */
        const val BACK = 0
        const val ALBUM = 1
        const val SAVE = 2
        const val PLAY_VIDEO = 3
    }
}
