package app.holder

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.journeyapps.barcodescanner.ScanIntentResult
import com.py.hichat.wallet.ActivityWalletQrcode
import com.py.hichat.wallet.ActivityWalletRecord
import com.py.hichat.wallet.ActivityWalletTransfer

/**
 * One callback class for several screens; kind picks the screen and the event: 8 and 10 hand a
 * QR scan's text to the wallet QR and transfer screens, 9 reloads the wallet records from their
 * first page when the list is pulled down.
 */
class ActivityCallback<T>(val kind: Int, val target: Any?) : ActivityResultCallback<T>, SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(result: T) {
        when (kind) {
            8 -> (target as ActivityWalletQrcode).handleScanResult((result as ScanIntentResult?)?.contents)
            10 -> (target as ActivityWalletTransfer).handleScanResult((result as ScanIntentResult?)?.contents)
        }
    }

    override fun onRefresh() {
        when (kind) {
            9 -> (target as ActivityWalletRecord).loadData(1)
        }
    }
}
