/*
 * Routes a click from QrCodeDialog by actionId: 0 dismisses, 1 requests the write-storage
 * permission through the dialog's launcher, and any other value copies qrContent to the clipboard
 * when it is non-null.
 */
package app.qr

import android.view.View
import app.util5.ChatUtils
import app.util5.MediaHelperHolder

class QrDialogClickListener(
    val host: QrCodeDialog,
    val actionId: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = host
        when (actionId) {
            0 -> dialog.dismiss()
            1 -> dialog.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            else -> {
                val str = dialog.qrContent
                if (str != null) {
                    val mediaHelper = MediaHelperHolder.helper
                    val context = dialog.requireContext()
                    ChatUtils.copyToClipboard(context, str)
                }
            }
        }
    }
}
