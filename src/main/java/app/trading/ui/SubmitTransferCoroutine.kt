/*
 * Sends the transfer request off the main thread and then updates the confirm fragment from the
 * reply. postTransfer runs on the IO dispatcher, and execution resumes on the caller's context.
 * The result is dropped if the fragment is no longer added. An OK code opens the completed screen
 * with two JSON extras and finishes the host activity. Any other code greys the submit button and
 * shows the error string.
 */
package app.trading.ui

import android.os.Bundle
import android.view.View
import app.util2.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.wallet.ActivityWalletTransferCompleted
import com.py.hichat.wallet.model.DataTransfer
import java.net.HttpURLConnection
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TransferConfirmFragment.submitTransfer(
    dataTransfer: DataTransfer, paramsJson: String
) {
    val result = withContext(Dispatchers.IO) {
        postTransfer(paramsJson)
    }
    // The fragment may have gone away while the request was running
    if (!isAdded) return
    // An empty reply changes nothing on screen, and no error is shown.
    if (result.isNotEmpty()) {
        val response = AppUtils.parseJson(ResponseBean::class.java, result)
        if (response.code == HttpURLConnection.HTTP_OK) {
            val data = Gson().toJson(response.data)
            // Only amount, fee, real amount and account are copied from the input into this
            // object, which becomes the second extra.
            val transfer = DataTransfer(
                dataTransfer.amount,
                dataTransfer.fee,
                dataTransfer.realAmount,
                dataTransfer.account
            )
            val context = requireContext()
            ChatUtils.startActivityWithExtras(context, ActivityWalletTransferCompleted::class.java,
                Bundle().also {
                    it.putString("wallet_transfer_detail", data)
                    it.putString("wallet_transfer", Gson().toJson(transfer))
                })
            requireActivity().finish()
        } else {
            binding.submitButton.setBackgroundResource((R.drawable.button_gray_active_radius))
            binding.errorText.text = getString(response.strRes)
            binding.errorText.visibility = View.VISIBLE
        }
    }
}
