/*
 * Handles every click on the login screen: each listener is built with a fragment and an integer
 * mode, and onClick branches on that mode. The branches read input fields and flags from the
 * fragment, validate them, and either show a dialog or start login work in the fragment's
 * lifecycle scope. Other branches switch password or code mode, open country, biometric,
 * registration or terms screens through the fragment or its ActivityLogin host. Any mode from 15
 * up, or below 0, falls through to the password visibility toggle.
 */
package app.register

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import com.py.hichat.R
import com.py.hichat.login.ActivityLogin
import com.py.hichat.models.BioLoginData
import kotlinx.coroutines.launch
import app.util5.ChatUtils

/**
 * The same fragment is the source of all UI state and the target of every action; mode is fixed at
 * construction, so a view needs its own listener per behaviour.
 */
class LoginClickListener(@JvmField val fragment: LoginFragment, @JvmField val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Mode 0 and mode 10 are the two sides of the same switch: true here, false below.
                fragment.setPasswordMode(true)
            }

            1 -> {
                // isBlank treats a whitespace-only phone as empty, so "   " shows the not-input
                // error.
                if (fragment.mBinding.editText3.text.isBlank()) {
                    fragment.showErrorDialog(fragment.getString(R.string.err_not_input))
                } else {
                    val phone = fragment.mBinding.editText3.text.toString()
                    // The button is disabled before the request starts, so a second tap cannot
                    // launch a second request while this one runs.
                    fragment.mBinding.textView3.isEnabled = false
                    fragment.showProgressDialog()
                    fragment.lifecycleScope.launch { PwdUpdateVerify(fragment, phone) }
                }
            }

            2 -> {
                if (fragment.isLoginPwd) {
                    if (fragment.isByPhone) {
                        // The checks run in order and each returns on failure, so at most one
                        // error dialog is shown per tap.
                        if (fragment.mBinding.editText3.text.toString().trim().isBlank()) {
                            fragment.showErrorDialog(fragment.getString(R.string.err_not_input))
                            return
                        }
                        if (fragment.mBinding.editText2.text.toString().trim().isBlank()) {
                            fragment.showErrorDialog(fragment.getString(R.string.err_not_input))
                            return
                        }
                    } else {
                        if (fragment.mBinding.editText.text.toString().trim().isBlank()) {
                            fragment.showErrorDialog(fragment.getString(R.string.err_not_input))
                            return
                        }
                        if (fragment.mBinding.editText2.text.toString().trim().isBlank()) {
                            fragment.showErrorDialog(fragment.getString(R.string.err_not_input))
                            return
                        }
                    }
                    // The format is checked on the trimmed password, but the password sent is the
                    // untrimmed field text.
                    if (!ChatUtils.isPasswordValid(fragment.mBinding.editText2.text.toString().trim())) {
                        fragment.showErrorDialog(fragment.getString(R.string.err_pwd_format))
                    } else {
                        // The terms checkbox is checked only after the password format passes, so
                        // a bad password is reported first.
                        if (!fragment.mBinding.checkBox.isChecked) {
                            fragment.showErrorDialog(fragment.getString(R.string.term_agreement_not_checked));
                        } else {
                            fragment.mBinding.textView2.isEnabled = false
                            // Field values are read here on the main thread, before launch, so the
                            // coroutine works on a snapshot of the form as it was at the tap.
                            val account = fragment.mBinding.editText3.text.toString()
                            val password = fragment.mBinding.editText2.text.toString()
                            val regionCode = fragment.regionCode
                            val countryCode = fragment.countryCode
                            val countryName = fragment.countryName
                            fragment.showProgressDialog()
                            fragment.lifecycleScope.launch { LoginResultHandler(fragment, account, countryCode, regionCode, countryName, false, password) }
                        }
                    }
                } else {
                    // In code mode the terms checkbox is checked before the code field, unlike the
                    // password path.
                    if (!fragment.mBinding.checkBox.isChecked) {
                        fragment.showErrorDialog(fragment.getString(R.string.term_agreement_not_checked));
                    } else {
                        // A blank code field shows the wrong-code message instead of the not-input
                        // message.
                        if (!fragment.mBinding.editText4.text.toString().isBlank()) {
                            val phoneNumber = fragment.mBinding.editText3.text.toString()
                            val regionCode = fragment.regionCode
                            val countryCode = fragment.countryCode
                            val countryName = fragment.countryName
                            fragment.showProgressDialog()
                            fragment.lifecycleScope.launch { PhoneLoginResultHandler(fragment, phoneNumber, countryCode, regionCode, countryName) }
                        } else {
                            fragment.showErrorDialog(fragment.getString(R.string.error_message_auth_code_wrong))
                        }
                    }
                }
            }
            3 -> {
                val unlockType = fragment.unlockType
                val loginType = fragment.loginType
                // For example, unlockType 0 with loginType 2 does nothing, and mailUnlockType with
                // loginType 1 does nothing; any other unlockType never opens the unlock screen.
                if (unlockType == 0) {
                    if (loginType != 2) {
                        fragment.openUnlockAccount()
                    }
                } else if (unlockType == fragment.mailUnlockType) {
                    if (loginType != 1) {
                        fragment.openUnlockAccount()
                    }
                }
            }

            4 -> {
                // With a null listener nothing happens; a listener that is not an ActivityLogin
                // throws ClassCastException. Modes 4, 6 and 11 run identical code.
                fragment.listener?.let { (it as ActivityLogin).showVerifyFragment(fragment.isByPhone) }
            }
            5 -> {
                fragment.showMessageDialog(fragment.getString(R.string.phone_reg_not_enable))
            }

            6 -> {
                fragment.listener?.let { (it as ActivityLogin).showVerifyFragment(fragment.isByPhone) }
            }

            7 -> {
                fragment.showMessageDialog(fragment.getString(R.string.mail_reg_not_enable))
            }

            8 -> {
                // chinaVersion is the inverse of textView5's selected state: selected gives false.
                val chinaVersion = !fragment.mBinding.textView5.isSelected
                val picker = CountryPickerFragment()
                picker.listener = fragment
                picker.chinaVersion = chinaVersion
                picker.show(fragment.childFragmentManager, "")
            }

            9 -> {
                // Without a saved biometric account the prompt is never built and an error is
                // shown instead.
                if (BioLoginData.bioAccount.isBlank()) {
                    fragment.showErrorDialog(fragment.getString(R.string.setting_bio_login_acc_not_set))
                } else {
                    // If biometrics cannot be used, no prompt and no message are shown.
                    if (ChatUtils.canUseBiometric(fragment.requireContext())) {
                        // BiometricLoginCallback receives the success, failure and error results;
                        // the prompt runs its callbacks on the context's main executor.
                        val biometricPrompt = BiometricPrompt(fragment,
                            fragment.requireContext().mainExecutor,
                            BiometricLoginCallback(fragment))
                        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                            .setTitle(fragment.getString(R.string.setting_bio_login_title))
                            .setSubtitle(String.format(fragment.getString(R.string.setting_bio_login_subtitle), BioLoginData.bioAccount))
                            .setNegativeButtonText(fragment.getString(R.string.cancel))
                            .build()
                        biometricPrompt.authenticate(promptInfo)
                    }
                }
            }

            10 -> {
                fragment.setPasswordMode(false)
            }
            11 -> {
                fragment.listener?.let { (it as ActivityLogin).showVerifyFragment(fragment.isByPhone) }
            }

            12 -> {
                fragment.listener?.let {
                    val host = it as ActivityLogin
                    // host.step 1 opens phone registration and step 2 mail registration through
                    // ARG_IS_BY_PHONE; any other step shows RegisterMethodDialog with the host as
                    // its listener.
                    if (host.step == 1) {
                        var fragment = RegisterFragment()
                        val args = Bundle()
                        args.putBoolean("ARG_IS_BY_PHONE", true)
                        fragment.arguments = args
                        host.replaceFragment(fragment)
                    } else if (host.step == 2) {
                        var fragment = RegisterFragment()
                        val args = Bundle()
                        args.putBoolean("ARG_IS_BY_PHONE", false)
                        fragment.arguments = args
                        host.replaceFragment(fragment)
                    } else {
                        val dialog = RegisterMethodDialog()
                        dialog.listener = host
                        dialog.show(host.supportFragmentManager, "")
                    }
                }
            }

            13 -> {
                // The number passed to openTerm picks which terms page opens: 1 here, 2 for mode
                // 14.
                fragment.listener?.let { (it as ActivityLogin).openTerm(1) }
            }
            14 -> {
                fragment.listener?.let { (it as ActivityLogin).openTerm(2) }
            }

            else -> {
                // Toggles the password field between visible and hidden text
                if (fragment.isUnlockFlag) {
                    // When isUnlockFlag is true the text is shown plainly with the lock icon; the
                    // flag is then flipped to false, so the next tap hides it again with the shut
                    // icon.
                    fragment.mBinding.editText2.inputType = InputType.TYPE_CLASS_TEXT
                    fragment.mBinding.imageView.setImageResource(R.drawable.lock)
                } else {
                    fragment.mBinding.editText2.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    fragment.mBinding.imageView.setImageResource(R.drawable.shut)
                }
                // The tint is set on every toggle, so both icons share the same colour.
                fragment.mBinding.imageView.setColorFilter(fragment.requireContext().getColor(R.color.blueNotSel))
                fragment.isUnlockFlag = !fragment.isUnlockFlag
                // Changing inputType can move the cursor, so it is placed back after the last
                // character.
                fragment.mBinding.editText2.setSelection(fragment.mBinding.editText2.text.length)
            }
        }
    }
}
