/*
 * Asks the server to send a verification code to a phone number or an e-mail address, with
 * isByPhone choosing which, and reports the outcome on the calling fragment. It must be called
 * from a main-thread coroutine. It always dismisses the progress dialog, and it enables
 * thirdLabelView again only when the request fails.
 */
package app.register

import app.util2.AppUtils
import app.util5.AppGlobals
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timer.VerifyCodeCountDownTimer

suspend fun RegisterFragment.requestVerifyCode(number: String) {
    val result = withContext(Dispatchers.IO) {
        if (isByPhone) AppGlobals.apiClient.genPhoneAuthCode(number, true, regionCode, false)
        else AppGlobals.apiClient.genEmailAuthCode(number, true)
    }
    if (!isAdded) return
    dismissDialog()
    if (result!!.isNotEmpty()) {
        val response =
            AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean
        if (response.code == 200) {
            val successMsg = getString(if (isByPhone) R.string.VerifyCodeSendTips_sms else R.string.register_mail_verify_hint)
            showToast(successMsg)
            // On success a VerifyCodeCountDownTimer starts for this fragment, and thirdLabelView
            // stays disabled.
            VerifyCodeCountDownTimer(4, this).start()
        } else {
            showMessageDialog(getString(response.strRes))
            binding.thirdLabelView.isEnabled = true
        }
    } else {
        showMessageDialog(getString(R.string.error_network_failed))
        binding.thirdLabelView.isEnabled = true
    }
}
