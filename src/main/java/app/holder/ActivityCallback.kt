package app.holder

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.tasks.GroupHistoryFragment
import app.chat.tasks.ListFilterFragment
import app.forward.ForwardBottomSheet
import app.util5.ChatPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.journeyapps.barcodescanner.ScanIntentResult
import com.py.hichat.wallet.ActivityWalletQrcode
import com.py.hichat.wallet.ActivityWalletRecord
import com.py.hichat.wallet.ActivityWalletTransfer

/**
 * One callback of a screen, chosen by kind: 2 names the forward sheet's tabs; 6 and 7 reload the
 * trader lists from page 1 when the page they opened returns; 8 and 10 hand a scanned QR code's
 * text to the wallet screen; 9 reloads the wallet records on pull-to-refresh.
 */
class ActivityCallback<T>(val kind: Int, val target: Any?) : ActivityResultCallback<T>,
    TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: T) {
        when (kind) {
            6 -> (target as ListFilterFragment).loadPage(1)
            7 -> (target as GroupHistoryFragment).requestPage(1)
            8 -> (target as ActivityWalletQrcode).handleScanResult((result as ScanIntentResult).contents)
            10 -> (target as ActivityWalletTransfer).handleScanResult((result as ScanIntentResult).contents)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = ((target as ForwardBottomSheet).binding.pager.adapter as ChatPagerAdapter).getPageTitle(position)
    }

    override fun onRefresh() {
        (target as ActivityWalletRecord).loadData(1)
    }
}
