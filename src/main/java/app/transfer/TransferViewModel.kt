package app.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.py.hichat.wallet.model.DataWalletQrcode

/**
 * State of the transfer screen: the scanned or passed-in receiver, which the screen observes as
 * its status and fills the account input from.
 */
class TransferViewModel : ViewModel() {
    val data = MutableLiveData<DataWalletQrcode>()
    val statusData: LiveData<DataWalletQrcode> get() = data
}
