/*
 * Applies view-model changes to the sheet. Action 0 receives a DataTradePwd and other actions
 * receive a Boolean visibility flag; the casts throw on any other type.
 */
package app.trading.ui

import android.text.method.PasswordTransformationMethod
import com.py.hichat.wallet.model.DataTradePwd

class TradePwdStateObserver(private val fragment: TradePwdFragment, private val action: Int) : (Any?) -> Unit {
    override fun invoke(dt: Any?) {
        when(action){
            0 -> {
                dt as DataTradePwd
                // Enabled only when both entries are non-blank and exactly six characters, so
                // "12345" with "123456" stays disabled.
                fragment.binding.firstLabel.isEnabled = !dt.tradePwd.isNullOrBlank() && dt.tradePwd.length == 6 && !dt.confirmPwd.isNullOrBlank() && dt.confirmPwd.length == 6
            }
            1 -> {
                dt as Boolean
                // A null transformation shows plain text; this branch serves the new-password
                // field and the else branch serves the confirmation.
                if (dt){
                    fragment.binding.secondEditText.transformationMethod = null
                } else
                    fragment.binding.secondEditText.transformationMethod = PasswordTransformationMethod()
            }
            else -> {
                dt as Boolean
                if (dt){
                    fragment.binding.firstEditText.transformationMethod = null
                } else
                    fragment.binding.firstEditText.transformationMethod = PasswordTransformationMethod()
            }
        }
    }

}
