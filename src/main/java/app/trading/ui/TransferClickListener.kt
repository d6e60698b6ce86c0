/*
 * Dispatches clicks on the transfer screen by clickAction. 0 goes back. 1 starts a QR-only scan,
 * with ActivityScanAdd as the capture screen, through the activity's result launcher. 2 and any
 * value other than 0, 1 and 3 run TransferSubmitter. 3 shows a popup of local_login_layout below
 * the third icon.
 */
package app.trading.ui

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.journeyapps.barcodescanner.ScanOptions
import com.py.hichat.R
import com.py.hichat.contacts.ActivityScanAdd
import com.py.hichat.wallet.ActivityWalletTransfer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class TransferClickListener(
    private val activity: ActivityWalletTransfer,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickAction) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                val intent = ScanOptions().apply {
                    setCaptureActivity(ActivityScanAdd::class.java)
                    setDesiredBarcodeFormats("QR_CODE")
                }
                intent.addExtra("close_display_qrcode", true)
                activity.resultLauncher.launch(intent)
            }
            2 -> {
                // lifecycleScope runs on the main thread, so the submitter can update views after its
                // IO call.
                activity.lifecycleScope.launch {
                    // Passing false only fetches and shows the fee; the else branch passes true so
                    // the confirmation dialog opens as well.
                    TransferSubmitter(activity, false).submit()
                }
            }
            3 -> {
                val popupView = View.inflate(activity, R.layout.local_login_layout, null)
                // The final true makes the popup focusable, so it takes input focus and a back
                // press dismisses it.
                PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                ).apply {
                    elevation = 20F
                    showAsDropDown(activity.binding.thirdIcon)
                }
            }
            else -> {
                activity.lifecycleScope.launch {
                    // Same fee request as action 2, but this one opens the confirmation dialog
                    // when the fee arrives.
                    TransferSubmitter(activity, true).submit()
                }
            }
        }
    }
}
