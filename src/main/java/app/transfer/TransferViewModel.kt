package app.transfer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.py.hichat.wallet.model.DataWalletQrcode

/**
 * State of the transfer screen: the scanned or passed-in receiver and the transfer status.
 */
class TransferViewModel : ViewModel() {
    val data = MutableLiveData<DataWalletQrcode>()
    val statusData = MutableLiveData<Any>()
}
