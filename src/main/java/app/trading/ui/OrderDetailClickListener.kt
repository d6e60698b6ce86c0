/*
 * Handles clicks on the transfer-completed screen. Action 0 goes back through the back-press
 * dispatcher. Any other action passes the current transfer detail's order number to
 * ClipboardCopyCoroutine.copy inside a MainScope coroutine, which runs on the main thread.
 */
package app.trading.ui

import android.view.View
import com.py.hichat.wallet.ActivityWalletTransferCompleted
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class OrderDetailClickListener(
    private val activity: ActivityWalletTransferCompleted,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickAction) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                val detail = activity.transferDetail
                // Until a transfer detail is loaded, a non-back click does nothing.
                if (detail != null) {
                    val orderNumber = detail.orderNumber
                    MainScope().launch {
                        ClipboardCopyCoroutine(activity, orderNumber).copy()
                    }
                }
            }
        }
    }
}
