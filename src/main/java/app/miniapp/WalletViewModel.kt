package app.miniapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.py.hichat.wallet.model.ModelWalletInfo

/**
 * Wallet tab state shared by the fragments of one activity: the last loaded wallet info and the
 * balance toggle, whose changes are the events the wallet tab observes.
 */
class WalletViewModel : ViewModel() {
    val walletInfo = MutableLiveData<ModelWalletInfo>()
    val toggled = MutableLiveData(false)
    val walletEvent: LiveData<Boolean> get() = toggled
}
