/*
 * Copies the given text to the system clipboard as a plain-text clip and confirms with a toast on
 * the activity; copy does its work synchronously on the calling thread.
 */
package app.trading.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.py.hichat.R
import com.py.hichat.wallet.ActivityWalletTransferCompleted

class ClipboardCopyCoroutine(private val activity: ActivityWalletTransferCompleted, private val text: String) {

    fun copy() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is the transaction-id string resource.
        val clip = ClipData.newPlainText(activity.getString(R.string.transaction_id), text)
        clipboard.setPrimaryClip(clip)
        val successMessage = activity.getString(R.string.wallet_qrcode_already_copy)
        activity.showToast(successMessage)
    }

}
