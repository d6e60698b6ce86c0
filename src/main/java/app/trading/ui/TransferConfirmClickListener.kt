/*
 * Click handler for TransferConfirmFragment, chosen by kind. Kind 0 closes the fragment and kind 1
 * builds and submits the pending transfer. Any other kind focuses the input and raises the soft
 * keyboard.
 */
package app.trading.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.util5.AppUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

class TransferConfirmClickListener(
    private val owner: TransferConfirmFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            0 -> owner.dismiss()
            1 ->{
                // Nothing is sent while the fragment has no pending transfer.
                owner.transfer?.let { transfer ->
                    val amount = owner.binding.amountInput.text.toString()

                    // 创建请求体
                    val jsonPayload = JSONObject().apply {
                        put("amount", transfer.amount)
                        put("tradeAccount", transfer.account)
                        // The typed input goes under tradePassword, while the amount and account
                        // come from the transfer object.
                        put("tradePassword", amount)
                    }

                    val payload = jsonPayload.toString()
                    // Only the encrypted string is handed to submitTransfer.
                    val jsonString = AppUtils.encryptWithStaticKey(payload)

                    // This runs on the fragment's lifecycleScope, so the coroutine is cancelled
                    // when that lifecycle is destroyed.
                    owner.lifecycleScope.launch { owner.submitTransfer(transfer, jsonString) }
                }
            }
            else-> {
                owner.binding.amountInput.requestFocus()
                // Focus is requested first so the keyboard attaches to amountInput.
                val imm = owner.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(owner.binding.amountInput, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
