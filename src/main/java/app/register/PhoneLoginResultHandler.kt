/*
 * Completes an SMS-code phone login and routes the result while the fragment is still added. A 200
 * response does one of two things. If its data carries a registerToken, the new number is handed
 * over to registration; otherwise the user is logged in and the phone number is saved. Codes 401
 * and 10009 can show the lock dialog, and other codes or an empty response show an error.
 */
package app.register

import com.google.gson.Gson
import android.util.Log
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.login.ActivityLogin
import com.py.hichat.models.LoginInfo
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ProfileMyData
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun PhoneLoginResultHandler(
    fragment: LoginFragment,
    phoneNumber: String,
    countryCode: String,
    regionCode: String,
    countryName: String
) {
    val responseString = withContext(Dispatchers.IO) {
        PhoneSmsLogin(fragment, regionCode, phoneNumber)
    }

    if (fragment.isAdded) {
        fragment.dismissDialog()
        if (responseString.isNotEmpty()) {
            val responseBean = AppUtils.parseJson(ResponseBean::class.java, responseString) as ResponseBean
            if (responseBean.code == 200) {
                val responseData = Gson().toJson(responseBean.data)
                // This is a substring test on the serialized data, so any occurrence of
                // registerToken in it selects registration.
                if (responseData.contains("registerToken")) {
                    // New phone number: hand over to registration
                    val registerToken = JSONObject(responseData).getString("registerToken")
                    // The registration info uses the fragment's own region, country code and
                    // country name fields, plus the editText3 and editText4 texts, rather than
                    // this function's parameters. Nothing is called when mActivity is null.
                    val loginActivity = fragment.mActivity as ActivityLogin?
                    loginActivity?.setRegistrationInfo(
                        fragment.regionCode ,
                        fragment.mBinding.editText3.text.toString(),
                        fragment.mBinding.editText4.text.toString(),registerToken,fragment.countryCode,fragment.countryName)
                    loginActivity?.showRegisterFragment()
                } else {
                    fragment.showLoginSuccess()
                    // Here LoginInfo is parsed straight from the re-serialized data with Gson.
                    val loginInfo = Gson().fromJson(responseData, LoginInfo::class.java)
                    ProfileMyData.clearValues()
                    loginInfo.setValues()
                    LoginInfoData.isGuest = false
                    // The phone number is saved as the account, with an empty e-mail.
                    fragment.saveLoginInfo(phoneNumber, countryCode, regionCode, countryName, "")
                    UtilSavedSettings.setLanded()
                    Log.i("isLanded", "FragmentLoginCN")
                }
            } else if (responseBean.code == 401) {
                // The serialized data is checked for the same fixed marker text used by the
                // password login.
                if (Gson().toJson(responseBean.data)
                        .toString().contains("账号已被禁用")
                ) {
                    fragment.showLockDialog()
                } else {
                    fragment.showToast(fragment.getString(responseBean.strRes))
                }
            } else if (responseBean.code == 10009) {
                fragment.showLockDialog()
            } else {
                fragment.showToast(fragment.getString(responseBean.strRes))
            }
        } else {
            fragment.showMessageDialog(fragment.getString(R.string.error_network_failed))
        }
        // This is re-enabled after every outcome once the fragment is still added.
        fragment.mBinding.textView2.isEnabled = true
    }
}
