/*
 * Handles the register screen's button clicks, with one listener instance per button and the kind
 * value choosing the action. Kind 0 opens the country picker and kind 1 checks the account field
 * before calling submitRegister. Kind 2 asks the server for a register token and passes the result
 * to the login activity. Any other kind opens a web page in an external app. The listener keeps no
 * state of its own: it reads and writes only the fragment's binding and fields.
 */
package app.register

import com.py.hichat.R
import android.content.Intent
import android.net.Uri
import android.view.View
import app.util5.ApiService
import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.login.ActivityLogin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class RegisterClickListener(private val fragment: RegisterFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dlg = CountryPickerFragment()
                // The fragment is set as the dialog's listener before show, so the dialog can
                // report the picked country back to it.
                dlg.listener = fragment
                dlg.chinaVersion = false
                dlg.show(fragment.childFragmentManager, "")
            }

            1 -> {
                // isByPhone decides which field is checked. An empty field gets the error
                // background and a toast, and submitRegister is not called.
                if (fragment.isByPhone) {
                    if (fragment.binding.emailEditText.text.toString().isEmpty()) {
                        fragment.binding.firstPanelLayout.setBackground(
                            fragment.requireContext().getDrawable(R.drawable.login_input_foreground_error)
                        )
                        fragment.showToast(fragment.getString(R.string.err_not_input))
                    } else {
                        fragment.submitRegister(
                            fragment.binding.emailEditText.text.toString()
                        )
                    }
                } else {
                    if (fragment.binding.nameEditText.text.toString().isEmpty()) {
                        fragment.binding.secondRowLayout.setBackground(
                            fragment.requireContext().getDrawable(R.drawable.login_input_foreground_error)
                        )
                        fragment.showToast(fragment.getString(R.string.err_not_input))
                    } else {
                        fragment.submitRegister(
                            fragment.binding.nameEditText.text.toString()
                        )
                    }
                }
            }

            2 -> {
                // Disabling firstLabelView blocks repeated taps while the request runs. Each
                // failure branch below enables it again. On success it stays disabled while the
                // flow moves on through showRegisterFragment.
                fragment.binding.firstLabelView.isEnabled = false
                fragment.showProgressDialog()
                // The coroutine runs on the main thread, and only the request moves to
                // Dispatchers.IO. MainScope is not tied to the fragment's lifecycle, so the job
                // can finish after the fragment has gone.
                MainScope().launch {
                    val result = withContext(Dispatchers.IO) {
                        // The string stays empty if building or sending the request throws. The
                        // main-thread code below treats an empty result as a network failure.
                        var jsonStr = ""
                        // The fields are read by their role here. phoneEditText carries the
                        // verification code, emailEditText the phone number, and nameEditText the
                        // e-mail address.
                        val authCode: String = fragment.binding.phoneEditText.text.toString().trim()
                        val country: String = fragment.regionCode
                        val phone: String = fragment.binding.emailEditText.text.toString().trim()
                        val email: String = fragment.binding.nameEditText.text.toString().trim()
                        try {
                            val reqJson = JSONObject()
                            reqJson.put("authCode", authCode)
                            // a filled-in phone number takes precedence over the e-mail address
                            if (!phone.isEmpty()) {
                                reqJson.put("country", country)
                                reqJson.put("phone", app.util5.AppUtils.encryptWithStaticKey(phone))
                            } else {
                                reqJson.put("email", app.util5.AppUtils.encryptWithStaticKey(email))
                            }
                            reqJson.put("version", "2")

                            jsonStr = ApiService.sendRequest("/sso/getRegisterToken", "POST", reqJson.toString(), "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        jsonStr
                    }
                    // The result arrives after a suspension. If the fragment has been detached in
                    // the meantime, nothing more is touched, because getString needs an attached
                    // fragment.
                    if (!fragment.isAdded) return@launch
                    fragment.dismissDialog()
                    if (result!!.isNotEmpty()) {
                        val response =
                            AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean?
                        if (response!!.code == 200) {
                            // The listener is cast to ActivityLogin, so it must be that activity.
                            // It receives the region, the account from the field chosen by
                            // isByPhone, the code, and response.data as text, and then switches to
                            // the register step.
                            if (fragment.listener != null) {
                                (fragment.listener as ActivityLogin).setRegistrationInfo(
                                    fragment.regionCode,
                                    if (fragment.isByPhone) fragment.binding.emailEditText.text.toString() else fragment.binding.nameEditText.text.toString(),
                                    fragment.binding.phoneEditText.text.toString(),
                                    response.data.toString(),
                                    fragment.countryCode,
                                    fragment.countryName
                                )
                                (fragment.listener as ActivityLogin).showRegisterFragment()
                            }
                        } else {
                            fragment.showMessageDialog(fragment.getString(response.strRes))
                            fragment.binding.firstLabelView.isEnabled = true
                        }
                    } else {
                        fragment.showMessageDialog(fragment.getString(R.string.error_network_failed))
                        fragment.binding.firstLabelView.isEnabled = true
                    }
                }
            }

            else -> {
                // runCatching turns a failing startActivity into a system-error toast instead of a
                // crash, for example when no installed app can handle ACTION_VIEW.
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
