/*
 * Runs a login request on the IO dispatcher and applies the result to the fragment, but only while
 * the fragment is still added. A 200 response marks the user as logged in: the login data is
 * parsed, the stored profile is cleared, guest mode is turned off and the account is saved. Every
 * failure code from a biometric login clears that stored biometric account before the error is
 * shown.
 */
package app.register

import com.google.gson.Gson
import android.util.Log
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LoginInfo
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ProfileMyData
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginResultHandler(
    fragment: LoginFragment,
    account: String,
    countryCode: String,
    regionCode: String,
    countryName: String,
    isBio: Boolean,
    password: String,
) {
    // countryCode and countryName are only passed on to saveLoginInfo.
    val responseString = withContext(Dispatchers.IO) {
        LoginRequest(account, password, regionCode, fragment)
    }

    // Dismissing the dialog and re-enabling mTitleView both happen only when fragment.isAdded is true;
    // otherwise the result is ignored.
    if (fragment.isAdded) {
        fragment.dismissDialog()
        // An empty response string is reported as a network failure.
        if (responseString.isNotEmpty()) {
            val responseBean = AppUtils.parseJson(ResponseBean::class.java, responseString) as ResponseBean
            when (responseBean.code) {
                200 -> {
                    fragment.showLoginSuccess()
                    // responseBean.data is serialized back to JSON so it can be parsed again as
                    // LoginInfo.
                    val responseData = Gson().toJson(responseBean.data)
                    val loginInfo = AppUtils.parseJson(LoginInfo::class.java, responseData) as LoginInfo
                    ProfileMyData.clearValues()
                    loginInfo.setValues()
                    LoginInfoData.isGuest = false
                    val resolvedAccount = if (fragment.isByPhone) account else ""
                    val resolvedEmail =
                        if (fragment.isByPhone) "" else fragment.mBinding.editText.text.toString()
                            .trim()
                    fragment.saveLoginInfo(
                        resolvedAccount,
                        countryCode,
                        regionCode,
                        countryName,
                        resolvedEmail
                    )
                    UtilSavedSettings.setLanded()
                    Log.i("isLanded", "FragmentLoginCN")
                }
                401 -> {
                    if (isBio) {
                        fragment.clearBioAccount(account)
                    }
                    // The serialized data is searched for a fixed marker text. A match shows the
                    // lock dialog instead of the response's string resource.
                    if (Gson().toJson(responseBean.data)
                            .toString().contains("账号已被禁用")
                    ) {
                        fragment.showLockDialog()
                    } else {
                        fragment.showToast(fragment.getString(responseBean.strRes))
                    }
                }
                // Code 10009 always shows the lock dialog, with no toast.
                10009 -> {
                    if (isBio) {
                        fragment.clearBioAccount(account)
                    }
                    fragment.showLockDialog()
                }
                else -> {
                    if (isBio) {
                        fragment.clearBioAccount(account)
                    }
                    fragment.showToast(fragment.getString(responseBean.strRes))
                }
            }
        } else {
            fragment.showMessageDialog(fragment.getString(R.string.error_network_failed))
        }
        // This runs for every outcome, including a network failure, so textView2 can be pressed
        // again.
        fragment.mBinding.textView2.isEnabled = true
    }
}
