/*
 * Keeps the view model's pwdData in step with one password field. Action 0 writes confirmPwd and
 * any other action writes tradePwd; each write makes TradePwdStateObserver recheck the submit
 * label.
 */
package app.trading.ui

import android.text.Editable
import android.text.TextWatcher
import com.py.hichat.wallet.model.DataTradePwd

class TradePwdTextWatcher(private val fragment: TradePwdFragment, val action:Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // The before-change and on-change callbacks only route to empty handlers, so they have no
        // effect.
        when(action){
            0-> onTextEventA(start, count, after, s)
            1-> onTextEventB(start, count, after, s)
            2-> onTextEventC(start, count, after, s)
            else -> onTextEventD(start, count, after, s)
        }
    }

    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
        when(action){
            // Arguments are passed as start, before and count, which fill the handlers' start,
            // count and after slots.
            0-> onTextEventA(start, before, count, p0)
            1-> onTextEventB(start, before, count, p0)
            2-> onTextEventC(start, before, count, p0)
            else -> onTextEventD(start, before, count, p0)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when(action) {
            // copy keeps the other field. With no value yet, a new DataTradePwd starts the other
            // field empty, so typing "1" here gives DataTradePwd("", "1").
            0 -> {
                fragment.viewModel.pwdData.value = fragment.viewModel.pwdData.value?.copy(
                    confirmPwd = s.toString()
                ) ?: DataTradePwd("",s.toString())
            }
            else -> {
                fragment.viewModel.pwdData.value = fragment.viewModel.pwdData.value?.copy(
                    tradePwd = s.toString()
                ) ?: DataTradePwd(s.toString(), "")
            }
        }
    }

    private fun onTextEventD(start: Int, count: Int, after: Int, dt: CharSequence?){
    }
    private fun onTextEventC(start: Int, count: Int, after: Int, dt: CharSequence?){
    }
    private fun onTextEventB(start: Int, count: Int, after: Int, dt: CharSequence?){
    }
    private fun onTextEventA(start: Int, count: Int, after: Int, dt: CharSequence?){
    }

}
