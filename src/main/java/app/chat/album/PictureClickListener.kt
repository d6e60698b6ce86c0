/*
 * Handles taps on the picture viewer's controls, with the action fixed by type at construction.
 * The save action works on the page the ViewPager currently shows. Images are either saved
 * straight from their URL or decoded through Fresco and passed to BitmapSaveTarget with type 0,
 * and videos are queued with the system DownloadManager into the public Downloads folder. On
 * Android 9 and older without storage permission, a tap only launches the permission request, so
 * saving takes a second tap once permission is granted.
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
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.util5.AppUtils
import app.util5.ChatUtils
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.drawee.backends.pipeline.Fresco
import com.py.hichat.R
import com.py.hichat.pictures.ActivityPictureList
import com.py.hichat.pictures.ActivityShowPicture
import com.py.hichat.websocket.enum_.EnumChatType
import androidx.core.os.bundleOf

class PictureClickListener(
    private val activity: ActivityShowPicture,
    private val type: Int
) : View.OnClickListener {

    /**
     * type picks the action: 0 goes back, 1 opens the picture list for this contact
     * and closes the viewer, and any other value saves the page currently shown.
     */
    override fun onClick(view: View?) {
        when (this.type) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            1 -> {
                // Passes the viewer's contact id, display name and group flag as extras for the
                // list screen.
                ChatUtils.startActivityWithExtras(
                    activity, ActivityPictureList::class.java, bundleOf(
                        Pair("KEY_CONTACT_ID", activity.contactId),
                        Pair("KEY_DISPLAY_NAME", activity.displayName),
                        Pair("KEY_IS_GROUP", activity.isGroup)
                    )
                )
                // finish closes the viewer after the list is started, so going back from the list
                // does not return to it.
                activity.finish()
            }
            else -> {

                val items = activity.albumItems

                when {
                    // when takes its first true branch, so the permission check wins over saving;
                    // on Android 10 and later the check is skipped.
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED -> {
                        activity.permissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }

                    // With no album items nothing happens, which also keeps the index below from
                    // being read on an empty list.
                    items.isNotEmpty() -> {
                        // currentItem indexes albumItems, the same list PictureAdapter counts for
                        // type 0, so it points at the item on screen.
                        val item = items[activity.binding.viewPager.currentItem]
                        when (item.chatType) {
                            EnumChatType.SRV_USER_IMAGE.type, EnumChatType.SRV_GROUP_IMAGE.type -> {
                                val url =
                                    ChatUtils.normalizeUrl(AppUtils.decrypt(item.text))
                                // GIFs are saved as they are, other images are decoded and saved as bitmaps
                                if (url.contains("gif.bnc", false)
                                ) {
                                    ChatUtils.saveImageToPictures(activity, url)
                                } else {
                                    val request = AppUtils.buildImageRequest(activity, url)
                                    val dataSource =
                                        Fresco.getImagePipeline().fetchDecodedImage(request, activity)
                                    // CallerThreadExecutor runs BitmapSaveTarget's callbacks on
                                    // the thread that delivers the result, not on the main thread.
                                    dataSource.subscribe(
                                        BitmapSaveTarget(activity, url, 0),
                                        CallerThreadExecutor.getInstance()
                                    )
                                }
                            }

                            EnumChatType.SRV_USER_VIDEO.type, EnumChatType.SRV_GROUP_VIDEO.type -> {
                                // A non-blank downloadUrl is used as it is; a blank one falls back
                                // to the decrypted message text.
                                var url: String?
                                if (item.downloadUrl.isBlank()) {
                                    url = ChatUtils.normalizeUrl(
                                        AppUtils.decrypt(item.text)
                                    )
                                } else {
                                    url =
                                        ChatUtils.normalizeUrl(item.downloadUrl)
                                }

                                val uri = Uri.parse(url)
                                val requestUrl = uri.toString()
                                // The saved file keeps the URL's last path segment as its name, so
                                // .../v/clip.mp4 is saved as Downloads/clip.mp4.
                                val filename = uri.lastPathSegment
                                val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                                val request = DownloadManager.Request(uri).apply {
                                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                }
                                val downloadId = manager.enqueue(request)
                                // The toast appears as soon as the request is queued, before
                                // DownloadManager has fetched the file; the completion notice
                                // comes from the notification set above.
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.chat_save_succ),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        }
                    }
                }
            }
        }
    }

}
