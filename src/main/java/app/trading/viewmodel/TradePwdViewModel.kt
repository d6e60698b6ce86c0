package app.trading.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.py.hichat.wallet.model.DataTradePwd

/**
 * State of the set-trade-password dialog: the two typed passwords and whether each is shown.
 * Both start masked.
 */
class TradePwdViewModel : ViewModel() {
    val pwdData = MutableLiveData<DataTradePwd>()
    val tradePwdVisible = MutableLiveData(false)
    val confirmPwdVisible = MutableLiveData(false)
}
