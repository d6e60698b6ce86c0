/*
 * Click handler for a download dialog on the pinned-message screen. Kind 0 always hands the uri
 * and path to ChatUtils.downloadFile, while any other kind does so only for .mp4 paths and
 * otherwise calls enterGroupChat. Both branches, on API 28 and below, launch the storage
 * permission request when hasPermission reports true and return without downloading. A null path
 * also returns, leaving the dialog open. After a handled path, the download toast shows and the
 * dialog is dismissed.
 */
package app.chat.tasks

import android.Manifest
import android.app.AlertDialog
import android.net.Uri
import android.os.Build
import android.view.View
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityPinMsg
import app.util5.ChatUtils

internal class DownloadClickListener(
    private val activity: ActivityPinMsg,
    private val path: String?,
    private val uri: Uri,
    private val dialog: AlertDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                if (Build.VERSION.SDK_INT <= 28 && activity.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    activity.permissionLauncher.launch(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    return
                }
                if (path == null) return
                ChatUtils.downloadFile(activity, uri, path)
                activity.showToast(activity.getString(R.string.download_manager_msg))
                dialog.dismiss()
            }
            else -> {
                if (Build.VERSION.SDK_INT <= 28 && activity.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    activity.permissionLauncher.launch(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    return
                }
                if (path == null) return
                // MP4 files go through the download manager, anything else is handed to the activity
                if (path.endsWith(".mp4")) {
                    ChatUtils.downloadFile(activity, uri, path)
                } else activity.enterGroupChat(path.replace(
                    ".m3u8",
                    ""
                ), false)
                activity.showToast(activity.getString(R.string.download_manager_msg))
                dialog.dismiss()
            }
        }
    }
}
