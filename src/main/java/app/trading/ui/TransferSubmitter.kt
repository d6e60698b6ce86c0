/*
 * Fetches the transfer fee for the amount and account typed on the transfer screen and shows it in
 * the third label. When showDialog is set, it also opens TransferConfirmFragment with the transfer
 * details as JSON. The fetch runs on the IO dispatcher, and the view updates run in the caller's
 * context, which must be the main thread. A blank response or a finishing activity ends the call
 * without any message.
 */
package app.trading.ui

import android.graphics.Color
import android.os.Bundle
import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.wallet.ActivityWalletTransfer
import com.py.hichat.wallet.model.DataTransfer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal

internal class TransferSubmitter(
    private val activity: ActivityWalletTransfer,
    private val showDialog: Boolean
) {

    suspend fun submit() {
        val amount = activity.binding.secondInput.text.toString()
        val tradeAccount = activity.binding.firstInput.text.toString()
        val response = withContext(Dispatchers.IO) {
            TransferFeeFetcher(amount, tradeAccount).fetch()
        }
        if (!activity.isFinishing && !response.isBlank()) {
            val result = AppUtils.parseJson(ResponseBean::class.java, response) as ResponseBean
            if (result.code == 200) {
                val fee = result.data.toString()
                // The fee label is reset to black each time a fee arrives.
                activity.binding.thirdLabel.text = fee
                activity.binding.thirdLabel.setTextColor(Color.BLACK)
                // Only the confirming action opens the dialog; otherwise just the fee is shown
                if (showDialog) {
                    // Unparsable text counts as 0.0. The total is summed as BigDecimal from the
                    // doubles' strings, so "0.1" and "0.2" give "0.3" rather than
                    // 0.30000000000000004.
                    val amountValue = amount.toDoubleOrNull() ?: 0.0
                    val feeValue = fee.toDoubleOrNull() ?: 0.0
                    // DataTransfer is built as amount, fee, total, then account, matching its
                    // constructor order.
                    val transferData = DataTransfer(
                        amount,
                        fee,
                        BigDecimal(amountValue.toString())
                            .add(BigDecimal(feeValue.toString()))
                            .toDouble().toString(),
                        tradeAccount
                    )
                    val json = Gson().toJson(transferData)
                    val fragment = TransferConfirmFragment().apply {
                        arguments = Bundle().apply {
                            putString("arg_data_transfer", json)
                        }
                    }
                    fragment.show(activity.supportFragmentManager, "")
                }
            } else {
                // A non-200 code leaves the fee label as it was and shows the strRes message.
                activity.showToast(activity.getString(result.strRes))
            }
        }
    }
}
