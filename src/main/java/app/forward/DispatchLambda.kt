package app.forward

import app.miniapp.WalletFragment
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.live.NewLiveScheduleActivity
import feedback.MultiTypeListAdapter
import com.py.hichat.wallet.ActivityWalletTransfer
import com.py.hichat.wallet.model.DataWalletQrcode

/**
 * A LiveData callback that kind picks: 5 puts the transfer screen's scanned receiver into its
 * account input; 14 shows the programme list of the live schedule's chosen day; 27 reloads the mini-app page when its action sheet asks for
 * it; 28 is the wallet tab's balance toggle, which hides the balance texts while the toggle is on
 * and shows the loaded wallet info again when it is off.
 */
class DispatchLambda(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            14 -> {
                val adapter = (target as NewLiveScheduleActivity).binding.recyclerViewMain.adapter as MultiTypeListAdapter
                @Suppress("UNCHECKED_CAST")
                adapter.items = (value as List<Any>?) ?: emptyList()
                adapter.notifyDataSetChanged()
            }
            5 -> (value as DataWalletQrcode?)?.let { (target as ActivityWalletTransfer).binding.firstInput.setText(it.account) }
            27 -> if (value == true) (target as ActivityAppsDetail).binding.webView.reload()
            28 -> {
                val fragment = target as WalletFragment
                val info = fragment.viewModel.walletInfo.value
                val hidden = value == true
                fragment.binding.subtitleText.text = if (hidden) "****" else info?.fiatMoney?.toString().orEmpty()
                fragment.binding.titleText.text = if (hidden) "****" else info?.availableAmount?.toString().orEmpty()
            }
        }
    }
}
