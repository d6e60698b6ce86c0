/*
 * Submits a new trade password and updates the UI. The request runs on the IO dispatcher, then the
 * response is parsed as a ResponseBean back on the caller's dispatcher. Code 200 closes the sheet,
 * shows a success dialog over the parent WalletFragment and refreshes wallet info; any other code
 * shows its message under the fields.
 */
package app.trading.ui

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import app.miniapp.WalletFragment
import app.miniapp.fetchWalletInfo
import app.util2.AppUtils
import app.chat.tasks.DialogDismissListener
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.wallet.model.DataTradePwd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TradePwdSubmitCoroutine(private val fragment: TradePwdFragment, private val pwd: DataTradePwd) {

    suspend fun run(){
        val str = withContext(Dispatchers.IO){
            SetTradePasswordCoroutine(pwd).run()
        }
        // The fragment may have been removed while the request ran, in which case UI work is
        // skipped. An empty response, as after a failed request, also shows nothing.
        if (fragment.isAdded){
            if (str.isNotEmpty()){
                val res = AppUtils.parseJson(ResponseBean::class.java, str) as ResponseBean
                if (res.code == 200) {
                    fragment.dismissDialog()
                    // parentHolder's fragment must be a WalletFragment, or the cast throws; the
                    // dialog uses that fragment's context because this sheet has just been
                    // dismissed.
                    fragment.parentHolder?.let { fh ->
                        val walletFragment = fh.fragment as WalletFragment
                        val adb = AlertDialog.Builder(walletFragment.context)
                        val dialogView = View.inflate(walletFragment.context, R.layout.layout_dialog_success, null)
                        adb.setView(dialogView)
                        val adlg = adb.create()
                        val balanceLabel = dialogView.findViewById<TextView>(R.id.label_balance)
                        balanceLabel.setOnClickListener(
                            DialogDismissListener(
                                adlg,
                                6
                            )
                        )
                        adlg.window?.decorView?.let {
                            AppUtils.setBackgroundColor(it, 0)
                        }
                        // Not cancelable, so the dialog closes only through the balance label's
                        // DialogDismissListener.
                        adlg.setCancelable(false)
                        adlg.show()
                        // MainScope is not tied to either fragment's lifecycle, so the wallet
                        // refresh still runs after this sheet is gone.
                        MainScope().launch {
                            fetchWalletInfo(walletFragment)
                        }
                    }
                } else {
                    fragment.binding.rootLayout.background = fragment.requireContext().getDrawable(R.drawable.round_corner_white_border)
                    fragment.binding.secondLabel.visibility = View.VISIBLE
                    fragment.binding.secondLabel.text = fragment.getString(res.strRes)
                }
            }
        }
    }
}
