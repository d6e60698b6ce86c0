/*
 * Handles a tap in the download dialog of the pinned-message screen, saving the media at path and
 * uri through the shared media helper. Action 0 treats video paths specially, while any other
 * action downloads directly; both first check the storage permission on Android 9 (API 28) and
 * below. When path is null and no permission request is launched, nothing happens and the dialog
 * stays open.
 */
package app.chat.tasks

import android.Manifest
import android.app.AlertDialog
import android.net.Uri
import android.os.Build
import android.view.View
import app.util5.MediaHelperHolder
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupPinMsg

class GroupPinMsgDownloadClickListener(
    private val activity: ActivityGroupPinMsg,
    private val path: String?,
    private val uri: Uri,
    private val dialog: AlertDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        val dlg = dialog
        val act = activity
        val raw = uri
        when (action) {
            0 -> {
                // From API 29 on, this permission branch is skipped entirely and only the null
                // check on path applies.
                if (Build.VERSION.SDK_INT <= 28 && act.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    act.permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                } else if (path != null) {
                    // Only a path containing ".mp4" is downloaded.
                    // Otherwise the path, with ".m3u8" removed, goes to
                    // enterGroupChat.
                    if (path.contains(".mp4")) {
                        MediaHelperHolder.helper.downloadFile(act, raw, path)
                    } else {
                        act.enterGroupChat(path.replace(".m3u8", ""), false)
                    }
                    // The download-manager message and the dismissal follow both the download and
                    // the enterGroupChat route, so a non-mp4 path also shows it.
                    act.showMessage(act.getString(R.string.download_manager_msg))
                    dlg.dismiss()
                }
            }
            else -> {
                if (Build.VERSION.SDK_INT <= 28 && act.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    act.permissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                } else if (path != null) {
                    // Any action other than 0 downloads every non-null path as it is, with no mp4
                    // or m3u8 check.
                    MediaHelperHolder.helper.downloadFile(act, raw, path)
                    act.showMessage(act.getString(R.string.download_manager_msg))
                    dlg.dismiss()
                }
            }
        }
    }
}
