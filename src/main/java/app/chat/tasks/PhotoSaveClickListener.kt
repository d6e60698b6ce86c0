/*
 * Acts on a click in a pinned-message photo dialog, with the action set by which constructor built
 * it: mode 0 either launches a storage write permission request or opens the photo link, and mode
 * 1 shares GIF links or fetches other images through Fresco. The URL is read from photoUrlRef at
 * click time, so a value set after construction is the one used.
 */
package app.chat.tasks

import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.drawee.backends.pipeline.Fresco
import android.Manifest
import android.app.AlertDialog
import android.os.Build
import android.view.View
import com.py.hichat.chat.group.ActivityGroupPinMsg
import kotlin.jvm.internal.Ref
import app.util5.AppUtils
import app.util5.MediaHelperHolder

class PhotoSaveClickListener private constructor(
    private val mode: Int,
    private val photoUrlRef: Ref.ObjectRef<String>,
    private val activity: ActivityGroupPinMsg,
    private val dialog: AlertDialog,
) : View.OnClickListener {

    /**
     * Activity first selects mode 0.
     */
    constructor(
        activity: ActivityGroupPinMsg,
        photoUrlRef: Ref.ObjectRef<String>,
        dialog: AlertDialog,
    ) : this(0, photoUrlRef, activity, dialog)

    /**
     * Reference first selects mode 1.
     */
    constructor(
        photoUrlRef: Ref.ObjectRef<String>,
        activity: ActivityGroupPinMsg,
        dialog: AlertDialog,
    ) : this(1, photoUrlRef, activity, dialog)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The permission path applies only up to API 28; newer versions always open the
                // link.
                if (Build.VERSION.SDK_INT <= 28 && activity.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    activity.permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                } else {
                    MediaHelperHolder.helper.openLink(activity, photoUrlRef.element)
                    dialog.dismiss()
                }
                // Runs after either branch, so the dialog closes even when the permission request
                // is launched.
                dialog.dismiss()
            }

            else -> {
                val path: String = photoUrlRef.element
                // GIF links are handed over as they are; other images are decoded first
                if (path.contains("gif.bnc", false)) {
                    MediaHelperHolder.helper.shareImage(activity, path)
                    dialog.dismiss()
                } else {
                    // Non-GIF paths are loaded through an image request, and BitmapLoadCallback
                    // receives the result. The dialog closes right after subscribing.
                    val request = AppUtils.buildImageRequest(activity, path)
                    // CallerThreadExecutor runs BitmapLoadCallback on the thread that delivers the
                    // result.
                    Fresco.getImagePipeline().fetchDecodedImage(request, activity)
                        .subscribe(BitmapLoadCallback(activity, 1), CallerThreadExecutor.getInstance())
                    dialog.dismiss()
                    return
                }
            }
        }
    }
}
