/*
 * Handles a click on a chat dialog option by acting on a string held in a shared Ref and then, in
 * most paths, dismissing the dialog. The integer mode picks the action: open the string as a link,
 * copy it to the clipboard, share or fetch it as an image, or resolve it as a short link. The
 * string is read from ref.element only when the click happens, so whatever the caller stores there
 * before then is what gets used.
 */
package app.chat.tasks

import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.drawee.backends.pipeline.Fresco
import android.Manifest
import android.app.AlertDialog
import android.os.Build
import android.view.View
import app.util5.AppUtils
import app.util5.MediaHelperHolder
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlin.jvm.internal.Ref

class ChatDialogClickListener : View.OnClickListener {

    val ref: Ref.ObjectRef<String>

    val page: ActivityGroupChatPage

    val dialog: AlertDialog
    val mode: Int


    /**
     * Fixes mode at 1, so a listener built this way only takes the link-opening branch.
     */
    constructor(activityGroupChatPage: ActivityGroupChatPage, cRef: Ref.ObjectRef<String>, dia: AlertDialog) {
        mode = 1
        page = activityGroupChatPage
        ref = cRef
        dialog = dia
    }


    constructor(cRef: Ref.ObjectRef<String>, ac: ActivityGroupChatPage, dia: AlertDialog, mode: Int) {
        ref = cRef
        page = ac
        dialog = dia
        this.mode = mode

    }


    override fun onClick(view: View) {
        when (mode) {

            1 -> {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                    && page.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    page.permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                } else {
                    MediaHelperHolder.openLink(page, ref.element)
                    // The dialog is dismissed only on this path; when the permission request is
                    // launched instead, it stays open.
                    dialog.dismiss()
                }

            }

            0 -> {
                MediaHelperHolder.copyToClipboard(page, ref.element)
                dialog.dismiss()
            }
            2 -> {
                val fileUrl = ref.element
                // URLs containing gif.bnc skip the Fresco decode and go straight to shareImage,
                // returning early so the code below is not reached.
                if (fileUrl.contains("gif.bnc")) {
                    MediaHelperHolder.shareImage(page, fileUrl)
                    dialog.dismiss()
                    return
                }
                val imageRequest = AppUtils.buildImageRequest(page, fileUrl)
                // CallerThreadExecutor runs BitmapLoadCallback on whichever thread completes the
                // fetch, and the dialog is dismissed right away without waiting for the image.
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, page).subscribe(BitmapLoadCallback(page, 0), CallerThreadExecutor.getInstance())
                dialog.dismiss()
            }

            // Does the same as mode 0.
            3 -> {
                MediaHelperHolder.copyToClipboard(page, ref.element)
                dialog.dismiss()
            }


            else -> {
                // Any mode other than 0 to 3 ends up here and treats the string as a short link.
                page.resolveShortLink(ref.element)
                this.dialog.dismiss()

            }

        }

    }
}
