/*
 * Handles taps on the buttons of a pinned-message dialog, with the action picked by actionType.
 * Types 0, 2, 4 and 7, and any unknown value, unpin the message. Type 1 shares its text, 3 copies
 * it, 5 opens it as a link and 6 shares it as an image. Every branch ends by dismissing the
 * dialog.
 */
package app.chat.tasks

import android.Manifest
import android.app.AlertDialog
import android.os.Build
import android.util.Log
import android.view.View
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.drawee.backends.pipeline.Fresco
import com.py.hichat.chat.group.ActivityPinMsg
import com.py.hichat.models.PinHistoryChat
import app.util5.AppUtils
import app.util5.ChatUtils

class PinMsgActionListener : View.OnClickListener {
    val actionType: Int
    val chat: PinHistoryChat
    val pinActivity: ActivityPinMsg
    val dialog: AlertDialog

    constructor(chat: PinHistoryChat, msg: ActivityPinMsg, dialog: AlertDialog, type: Int) {
        actionType = type
        this.chat = chat
        this.pinActivity = msg
        this.dialog = dialog
    }

    /**
     * The two constructors differ only in argument order and set the same fields.
     */
    constructor(msg: ActivityPinMsg, chat: PinHistoryChat, dialog: AlertDialog, type: Int) {
        actionType = type
        this.pinActivity = msg
        this.chat = chat
        this.dialog = dialog
    }

    override fun onClick(view: View) {
        val pinnedChat = chat
        val activity = pinActivity
        val alertDialog = dialog
        when (actionType) {
            0 -> {
                activity.removePinFromTop(pinnedChat.historyId)
                alertDialog.dismiss()
            }
            1 -> {
                activity.shareText(pinnedChat.text)
                alertDialog.dismiss()
            }
            2 -> {
                activity.removePinFromTop(pinnedChat.historyId)
                alertDialog.dismiss()
            }
            3 -> {
                ChatUtils.copyToClipboard(activity, pinnedChat.text)
                alertDialog.dismiss()
            }
            4 -> {
                activity.removePinFromTop(pinnedChat.historyId)
                alertDialog.dismiss()
            }
            5 -> {
                // When SDK_INT is 28 or lower and hasPermission returns true for storage, the
                // permission launcher runs instead of openLink; the dialog is dismissed either
                // way.
                if (Build.VERSION.SDK_INT <= 28 && activity.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    activity.permissionLauncher.launch(permissions)
                } else {
                    ChatUtils.openLink(
                        activity,
                        pinnedChat.text
                    )
                    alertDialog.dismiss()
                }
                alertDialog.dismiss()
            }
            6 -> {
                val url : String = ChatUtils.normalizeUrl(pinnedChat.text)
                Log.e("pic url",url)
                // URLs that contain "gif.bnc" go straight to shareImage. Any other URL is decoded
                // by Fresco and shared as a bitmap through BitmapLoadCallback with kind 2, which
                // casts the activity to ActivityPinMsg.
                if (url.contains("gif.bnc")) {
                    ChatUtils.shareImage(activity, url)
                    alertDialog.dismiss()
                } else {
                    val loadUri = AppUtils.buildImageRequest(
                        activity,
                        url
                    )
                   // CallerThreadExecutor runs the callback on whatever thread the pipeline
                   // finishes on, so shareBitmap is called on that thread.
                   Fresco.getImagePipeline().fetchDecodedImage(loadUri, activity)
                    .subscribe(BitmapLoadCallback(activity, 2), CallerThreadExecutor.getInstance())
                    alertDialog.dismiss()
                }
            }
            7 -> {
                activity.removePinFromTop(pinnedChat.historyId)
                alertDialog.dismiss()
            }
            else -> {
                activity.removePinFromTop(pinnedChat.historyId)
                alertDialog.dismiss()
            }
        }
    }
}
