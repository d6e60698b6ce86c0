/*
 * Fetches wallet info on the IO dispatcher. On a 200 response it parses the data field into
 * ModelWalletInfo, shows its two amounts and publishes it to the view model. Other codes show a
 * toast with the response's error string.
 */
package app.miniapp

import com.py.hichat.base.ResponseBean
import com.py.hichat.wallet.model.ModelWalletInfo
import app.util2.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WalletFragment.fetchWalletInfo()
{
    val jsonString = withContext(Dispatchers.IO) {requestWalletInfo()}
    // Stop if the fragment detached while the request ran, since getString needs an attached
    // fragment.
    if(!isAdded) return

    if(jsonString.isNotEmpty())
    {
        AppUtils.parse<ResponseBean>(jsonString).also {
            if(it.code == 200)
            {
                AppUtils.parse<ModelWalletInfo>(it.data.toString()).also { ob ->
                    binding.subtitleText.text = ob.fiatMoney.toString()
                    binding.titleText.text = ob.availableAmount.toString()
                    // The view model is scoped to the activity, so anything else using that
                    // activity's WalletViewModel sees these values.
                    viewModel.walletInfo.value = ob
                }
            }
            else
            {
                val errorMessage = getString(it.strRes)
                showToast(errorMessage)
            }
        }
    }
}// end fetchWalletInfo

/** Refreshes the wallet tab fragment, as the trade-password sheet does once the password is set. */
@JvmName("fetchWalletInfoOf")
internal suspend fun fetchWalletInfo(fragment: WalletFragment) = fragment.fetchWalletInfo()
