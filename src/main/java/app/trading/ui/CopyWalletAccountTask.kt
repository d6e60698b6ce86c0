/*
 * Copies the wallet screen's account string to the system clipboard as plain text, then shows the
 * screen's copy-success toast.
 */
package app.trading.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.py.hichat.wallet.ActivityWalletQrcode
import com.py.hichat.R

fun CopyWalletAccountTask(activity: ActivityWalletQrcode) {
    // Copy wallet account to clipboard
    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Only the clip's label is "barcode"; pasting yields walletAccount.
    val clip = ClipData.newPlainText("barcode", activity.walletAccount)
    clipboard.setPrimaryClip(clip)
    
    // Show success message
    val successMessage = activity.getString(R.string.copy_success)
    activity.showToast(successMessage)
}
