/*
 * Handles the download button in a video dialog on the chat page, acting on the file name and uri
 * given at construction. When the SDK is Android 9 or lower and hasPermission returns true, a tap
 * only launches the storage permission request. Otherwise the tap downloads or forwards the file,
 * shows the download-manager toast and closes the dialog.
 */
package app.chat

import android.app.AlertDialog
import android.net.Uri
import android.os.Build
import android.view.View
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage

class DownloadClickListener private constructor(
    private val mode: Int,
    private val comp: ActivityChatPage,
    private val m3u8FileName: String?,
    private val dialog: AlertDialog,
    private val videoUrl: Uri
) : View.OnClickListener {
    /**
     * The two public constructors take the same types and differ only in whether videoUrl or
     * dialog comes third; that order selects mode 0 or mode 1.
     */
    constructor(comp: ActivityChatPage, m3u8FileName: String?, videoUrl: Uri, dialog: AlertDialog) : this(0, comp, m3u8FileName, dialog, videoUrl)
    constructor(comp: ActivityChatPage, m3u8FileName: String?, dialog: AlertDialog, videoUrl: Uri) : this(1, comp, m3u8FileName, dialog, videoUrl)

    override fun onClick(v: View) {
        if (mode != 0) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && comp.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                comp.permissionLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
            } else {
                // In mode 1, a name ending in .mp4 is downloaded, and any other name has .m3u8
                // removed and goes to enterGroupChat. The toast and dismissal run even when the
                // name is null.
                if (m3u8FileName != null) {
                    if (m3u8FileName.endsWith(".mp4")) {
                        ChatUtils.downloadFile(comp, videoUrl, m3u8FileName)
                    } else {
                        comp.enterGroupChat(m3u8FileName.replace(".m3u8", ""), false)
                    }
                }
                comp.showToast(comp.getString(R.string.download_manager_msg))
                dialog.dismiss()
            }
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && comp.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                comp.permissionLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
            } else {
                // In mode 0, the name is downloaded whatever its extension. A null name leaves the
                // dialog open with no toast.
                if (m3u8FileName != null) {
                    ChatUtils.downloadFile(comp, videoUrl, m3u8FileName)
                    comp.showToast(comp.getString(R.string.download_manager_msg))
                    dialog.dismiss()
                }
            }
        }
    }
}
