package app.register

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util5.ApiService
import app.util5.AppUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.login.ActivityLogin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * kind selects the action: 0 opens the country picker, 1 submits the phone or mail, 2 requests a
 * registration token, and any other value opens the signup page in a browser.
 */
class RegisterClickListener(private val fragment: RegisterFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dlg = CountryPickerFragment()
                dlg.setPickListener(fragment)
                dlg.setIsChinaVersion(false)
                dlg.show(fragment.fragmentManagerForDialog(), "")
            }

            1 -> {
                // isRegisterByPhone decides which field is checked. An empty field gets the error
                // background and a toast, and submitRegister is not called.
                if (fragment.isRegisterByPhone) {
                    if (fragment.mBinding.etRegPhone.text.toString().isEmpty()) {
                        fragment.mBinding.rlPhone.setBackground(
                            fragment.requireContext().getDrawable(R.drawable.login_input_foreground_error)
                        )
                        fragment.showToast(fragment.getString(R.string.err_not_input))
                    } else {
                        fragment.submitRegister(
                            fragment.mBinding.etRegPhone.text.toString()
                        )
                    }
                } else {
                    if (fragment.mBinding.etLoginMail.text.toString().isEmpty()) {
                        fragment.mBinding.llLoginMail.setBackground(
                            fragment.requireContext().getDrawable(R.drawable.login_input_foreground_error)
                        )
                        fragment.showToast(fragment.getString(R.string.err_not_input))
                    } else {
                        fragment.submitRegister(
                            fragment.mBinding.etLoginMail.text.toString()
                        )
                    }
                }
            }

            2 -> {
                // The button stays disabled while the request runs so repeated taps send nothing.
                // Only the failure branches enable it again.
                fragment.mBinding.firstLabelView.isEnabled = false
                fragment.showProgress()
                MainScope().launch {
                    val result = withContext(Dispatchers.IO) {
                        // An empty string marks failure. Any exception leaves it empty, which
                        // leads to the network-failure dialog.
                        var jsonStr = ""
                        val authCode: String = fragment.mBinding.etVerifyCode.text.toString().trim()
                        val country: String = fragment.mSelectedRegionCode
                        val phone: String = fragment.mBinding.etRegPhone.text.toString().trim()
                        val email: String = fragment.mBinding.etLoginMail.text.toString().trim()
                        try {
                            val reqJson = JSONObject()
                            reqJson.put("authCode", authCode)
                            // a filled-in phone number takes precedence over the e-mail address
                            if (!phone.isEmpty()) {
                                // country is sent only together with a phone number.
                                reqJson.put("country", country)
                                reqJson.put("phone", AppUtils.encryptWithStaticKey(phone))
                            } else {
                                reqJson.put("email", AppUtils.encryptWithStaticKey(email))
                            }
                            reqJson.put("version", "2")

                            jsonStr = ApiService.INSTANCE.sendRequest("/sso/getRegisterToken", "POST", reqJson.toString(), "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        jsonStr
                    }
                    // If the fragment is gone once the request returns, nothing below runs, so no
                    // views are touched.
                    if (!fragment.isActive()) return@launch
                    fragment.dismissProgress()
                    if (result!!.isNotEmpty()) {
                        val response =
                            com.py.hichat.utils.AppUtils.parseJson<ResponseBean<String>>(result)
                        // Only code 200 counts as success. response.data is handed on as
                        // registration info.
                        if (response!!.code == 200) {
                            if (fragment.listener != null) {
                                (fragment.listener as ActivityLogin).setRegistrationInfo(
                                    fragment.mSelectedRegionCode,
                                    if (fragment.isRegisterByPhone) fragment.mBinding.etRegPhone.text.toString() else fragment.mBinding.etLoginMail.text.toString(),
                                    fragment.mBinding.etVerifyCode.text.toString(),
                                    response.data.toString(),
                                    fragment.countryCode,
                                    fragment.countryName
                                )
                                (fragment.listener as ActivityLogin).showRegisterFragment()
                            }
                        } else {
                            fragment.showMessageDialog(fragment.getString(response.strRes))
                            fragment.mBinding.firstLabelView.isEnabled = true
                        }
                    } else {
                        fragment.showMessageDialog(fragment.getString(R.string.error_network_failed))
                        fragment.mBinding.firstLabelView.isEnabled = true
                    }
                }
            }

            else -> {
                // startActivity throws when no app can handle the view intent. The toast is shown
                // instead of crashing.
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.chat-app.example/#/signup-verify"))
                    fragment.startActivity(intent)
                }.onFailure {
                    fragment.showToast(fragment.getString(R.string.err_system))
                }
            }
        }
    }
}
