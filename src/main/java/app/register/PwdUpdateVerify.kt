/*
 * Runs an account lookup on the IO dispatcher. If the fragment is still added, a 200 code starts
 * the verify-code countdown; otherwise an error is shown and textView3 is re-enabled.
 */
package app.register

import timer.VerifyCodeCountDownTimer
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PwdUpdateVerify(fragment: LoginFragment, account: String) {
    // The lookup is cast to a suspend CoroutineScope block so withContext can run it directly as
    // its body.
    @Suppress("UNCHECKED_CAST")
    val responseString = withContext(Dispatchers.IO, AccountLookup(null, fragment, account) as suspend CoroutineScope.() -> String)

    // When fragment.isAdded is false the response is dropped: the dialog is not dismissed and
    // mTextView3 is not re-enabled.
    if (fragment.isAdded) {
        fragment.dismissDialog()
        if (responseString.isNotEmpty()) {
            val responseBean = AppUtils.parseJson(ResponseBean::class.java, responseString) as ResponseBean
            // On success, the return skips the re-enable below, so textView3 stays disabled here.
            if (responseBean.code == 200) {
                fragment.showToast(fragment.getString(R.string.pwd_update_verify_hint))
                VerifyCodeCountDownTimer(3, fragment).start()
                return
            }
            // Any other code re-enables textView3 and shows the message for the response's string
            // resource.
            fragment.mBinding.textView3.isEnabled = true
            fragment.showMessageDialog(fragment.getString(responseBean.strRes))
        } else {
            fragment.mBinding.textView3.isEnabled = true
            fragment.showMessageDialog(fragment.getString(R.string.error_network_failed))
        }
    }
}
