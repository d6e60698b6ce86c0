/*
 * Handles clicks on the forgot-password screen of ForgetPasswordFragment, and the kind passed to
 * the constructor picks the action. Kinds 0 and 1 flip a flag and toggle a field's visibility, 2
 * opens the country picker, 3 checks the account field and calls requestReset, and 4 checks every
 * field and posts the reset. Any other kind goes back; the success dialog of kind 4 reuses this
 * class with kind 5 for that. The owner's isByPhone decides whether phoneEdit or nameEdit is the
 * account field throughout.
 */
package app.register

import com.py.hichat.R
import app.util5.ApiService
import app.util5.ChatUtils
import android.view.View
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ActionClickListener(
    private val owner: ForgetPasswordFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The flag is flipped before the call, so togglePasswordVisibility gets the new
                // state; kind 1 does the same with mailEnabled.
                owner.phoneEnabled = !owner.phoneEnabled
                owner.togglePasswordVisibility(
                    owner.mBinding.emailEdit,
                    owner.phoneEnabled,
                    owner.mBinding.closeView
                )
            }

            1 -> {
                owner.mailEnabled = !owner.mailEnabled
                owner.togglePasswordVisibility(
                    owner.mBinding.passwordEdit,
                    owner.mailEnabled,
                    owner.mBinding.iconView
                )
            }

            2 -> {
                val dialog = CountryPickerFragment()
                dialog.listener = owner
                dialog.chinaVersion = false
                // The picker reports the chosen country back through the owner, which is set as
                // its listener.
                dialog.show(owner.childFragmentManager, "")
            }

            3 -> {
                // A blank account field gets its frame, bottomLayout or footerLayout, set to the
                // error drawable plus a toast; otherwise the trimmed text goes to requestReset.
                if (owner.isByPhone) {
                    if (owner.mBinding.phoneEdit.text.toString().isBlank()) {
                        owner.mBinding.bottomLayout.background =
                            owner.requireContext().getDrawable(2131231061)
                        owner.showToast(owner.getString(R.string.err_not_input))
                    } else {
                        val input = owner.mBinding.phoneEdit.text.toString().trim()
                        owner.requestReset(input)
                    }
                } else {
                    if (owner.mBinding.nameEdit.text.toString().isBlank()) {
                        owner.mBinding.footerLayout.background =
                            owner.requireContext().getDrawable(2131231061)
                        owner.showToast(owner.getString(R.string.err_not_input))
                    } else {
                        val input = owner.mBinding.nameEdit.text.toString().trim()
                        owner.requestReset(input)
                    }
                }
            }

            4 -> {
                // The account field, addressEdit and both password fields must be non-blank; a
                // blank one ends the click with a toast and marks no frame.
                val emptyInput = (if (owner.isByPhone) {
                    owner.mBinding.phoneEdit.text.toString().isBlank()
                } else {
                    owner.mBinding.nameEdit.text.toString().isBlank()
                }) ||
                    owner.mBinding.addressEdit.text.toString().isBlank() ||
                    owner.mBinding.emailEdit.text.toString().isBlank() ||
                    owner.mBinding.passwordEdit.text.toString().isBlank()

                if (emptyInput) {
                    owner.showToast(owner.getString(R.string.err_not_input))
                    return
                }

                var proceed = true
                val newPassword = owner.mBinding.emailEdit.text.toString()
                val confirmPassword = owner.mBinding.passwordEdit.text.toString()
                // A mismatch marks both password frames and clears proceed, so the format check
                // below never runs.
                if (newPassword != confirmPassword) {
                    owner.mBinding.topLayout.background =
                        owner.requireContext().getDrawable(2131231061)
                    owner.mBinding.middleLayout.background =
                        owner.requireContext().getDrawable(2131231061)
                    owner.showToast(owner.getString(R.string.register_pwd_not_equal))
                    proceed = false
                }

                if (!proceed) {
                    return
                }

                val passwordInput = owner.mBinding.emailEdit.text.toString().trim()
                // Only the first password is checked for format, so only topLayout is marked on
                // failure.
                if (!ChatUtils.isPasswordValid(passwordInput)) {
                    owner.mBinding.topLayout.background =
                        owner.requireContext().getDrawable(2131231061)
                    owner.showToast(owner.getString(R.string.err_pwd_format))
                    return
                }

                // Spaces are stripped from each sent value, and the unused account value is left
                // empty. For example, isByPhone true with "138 0000" sends phoneNo and country and
                // posts to forgetPasswordByPhone.
                val phoneNumber = if (owner.isByPhone) {
                    owner.mBinding.phoneEdit.text.toString().replace(" ", "")
                } else {
                    ""
                }
                val authCode = owner.mBinding.addressEdit.text.toString().replace(" ", "")
                val passwordValue = owner.mBinding.emailEdit.text.toString().replace(" ", "")
                val emailValue = if (owner.isByPhone) {
                    ""
                } else {
                    owner.mBinding.nameEdit.text.toString().replace(" ", "")
                }

                // titleView stays disabled until the response is handled, so a second tap cannot
                // send another request in the meantime.
                owner.mBinding.titleView.isEnabled = false
                owner.showProgressDialog()

                CoroutineScope(Dispatchers.Main).launch {
                    // Any exception is printed and leaves result empty, so a failed call and an
                    // empty reply both reach the network-error dialog.
                    val response = withContext(Dispatchers.IO) {
                        var result = ""
                        val country = owner.regionCode
                        try {
                            val body = JSONObject()
                            body.put("authCode", authCode)
                            // An empty value leaves its key out of the body, and the same check
                            // picks the endpoint.
                            if (!phoneNumber.isBlank()) {
                                body.put("phoneNo", app.util5.AppUtils.encryptWithStaticKey(phoneNumber))
                                body.put("country",country)
                            }
                            if (!emailValue.isBlank()) {
                                body.put("email", app.util5.AppUtils.encryptWithStaticKey(emailValue))
                            }
                            body.put("newPassword", app.util5.AppUtils.encryptWithStaticKey(passwordValue))
                            body.put("version", 2)
                            val endpoint = if (!phoneNumber.isBlank()) {
                                "/sso/forgetPasswordByPhone"
                            } else {
                                "/sso/forgetPasswordByEmail"
                            }
                            result = ApiService.sendRequest(endpoint, "POST", body.toString(), "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        result
                    }

                    // Once the owner is detached, the handler returns without touching the owner's
                    // views or context.
                    if (!owner.isAdded) {
                        return@launch
                    }

                    owner.dismissDialog()
                    if (response.length <= 0) {
                        owner.showMessageDialog(owner.getString(R.string.error_network_failed))
                        owner.mBinding.titleView.isEnabled = true
                        return@launch
                    }

                    val parsed = app.util2.AppUtils.parseJson(
                        ResponseBean::class.java,
                        response
                    ) as ResponseBean
                    // On code 200, the OK button's kind 5 listener falls to the back branch. On
                    // any other code, the string from strRes is shown, and if that lookup throws,
                    // a generic system error dialog is shown instead.
                    if (parsed.code == 200) {
                        val builder = app.util5.DialogBuilder(owner.requireActivity()).apply {
                            cancelable = false
                            iconType = 2
                        }
                        builder.setTitle(R.string.register_success)
                        builder.setPositiveButton(R.string.ok, ActionClickListener(owner, 5))
                        builder.show()
                    } else {
                        try {
                            owner.showToast(owner.getString(parsed.strRes))
                        } catch (e: Exception) {
                            owner.showMessageDialog(owner.getString(R.string.err_system))
                        }
                    }

                    owner.mBinding.titleView.isEnabled = true
                }
            }

            else -> {
                owner.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
