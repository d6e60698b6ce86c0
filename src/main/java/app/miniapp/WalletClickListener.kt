/*
 * Turns taps on the wallet views into navigation or a state flip, chosen by the action number
 * fixed when the listener is built. Cases 1 to 3 first read the wallet info from the fragment's
 * view model and do nothing while it is null. Cases 2 and 3 open their screen only when the wallet
 * has a trade password, and otherwise show a TradePwdFragment dialog. The fallback inverts the
 * view model's toggled value.
 */
package app.miniapp

import com.google.gson.Gson
import android.os.Bundle
import android.view.View
import com.py.hichat.apps.ActivityAppList
import com.py.hichat.wallet.ActivityWalletQrcode
import com.py.hichat.wallet.ActivityWalletRecord
import com.py.hichat.wallet.ActivityWalletTransfer
import com.py.hichat.wallet.model.ModelWalletInfo
import app.util5.ChatUtils
import app.trading.ui.TradePwdFragment

/**
 * One listener class serves several wallet views. action picks what a tap does, and any value
 * above 3 falls through to the toggle branch.
 */
class WalletClickListener(
    private val fragment: WalletFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Negative action numbers also reach the else branch, not only those above 3.
        when (action) {
            0 -> {
                val ctx = fragment.requireContext()
                ChatUtils.startActivityWithExtras(ctx, ActivityAppList::class.java, null)
            }
            1 -> {
                // The cast is to a nullable type, so a missing value gives null and the tap is
                // ignored rather than failing.
                val info = fragment.viewModel.walletInfo.value as ModelWalletInfo?
                if (info != null) {
                    val ctx = fragment.requireContext()
                    val bundle = Bundle()
                    // The record screen gets the whole wallet info as a string from Gson().toJson, while
                    // the QR screen gets only the account.
                    bundle.putString("wallet_info", Gson().toJson(info))
                    ChatUtils.startActivityWithExtras(ctx, ActivityWalletRecord::class.java, bundle)
                }
            }
            2 -> {
                val info = fragment.viewModel.walletInfo.value as ModelWalletInfo?
                if (info != null) {
                    if (info.hasTradePassword) {
                        val ctx = fragment.requireContext()
                        val bundle = Bundle()
                        bundle.putString("wallet_account", info.account)
                        ChatUtils.startActivityWithExtras(ctx, ActivityWalletQrcode::class.java, bundle)
                    } else {
                        // The dialog receives the fragment's fragmentHelper as parentHolder before
                        // show, and goes through childFragmentManager so it is attached to this
                        // fragment rather than to its activity.
                        val helper = fragment.fragmentHelper
                        TradePwdFragment().apply {
                            parentHolder = helper
                        }.show(fragment.childFragmentManager, "")
                    }
                }
            }
            3 -> {
                val info = fragment.viewModel.walletInfo.value as ModelWalletInfo?
                if (info != null) {
                    if (info.hasTradePassword) {
                        val ctx = fragment.requireContext()
                        ChatUtils.startActivityWithExtras(ctx, ActivityWalletTransfer::class.java, null)
                    } else {
                        val helper = fragment.fragmentHelper
                        TradePwdFragment().apply {
                            parentHolder = helper
                        }.show(fragment.childFragmentManager, "")
                    }
                }
            }
            else -> {
                // A null toggled is left as is; true becomes false and false becomes true.
                val toggled = fragment.viewModel.toggled.value as Boolean?

                if (toggled != null) {
                    fragment.viewModel.toggled.value = !toggled
                }
            }
        }
    }
}
