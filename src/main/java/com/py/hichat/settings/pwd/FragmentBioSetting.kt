/*
 * Lets the signed-in user turn on biometric login. The typed password is first checked through
 * UtilAPI.checkPassword on the IO dispatcher, and a BiometricPrompt opens only when the JSON
 * response carries code 200. A successful biometric authentication copies the current account,
 * region, country, username and that same password into BioLoginData. It then shows a success
 * dialog whose OK button asks the host to go back. The host activity must implement
 * OnFragmentInteractionListener; mListener is set in onAttach and cleared in onDetach, and every
 * use of it goes through ?. so nothing is called once the fragment is detached.
 */
package com.py.hichat.settings.pwd

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.BioLoginData
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ProfileMyData
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilTools
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentBioSettingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentBioSetting : BaseFragment() {

    private lateinit var mBinding: FragmentBioSettingBinding

    private var mListener: OnFragmentInteractionListener? = null
    /**
     * True while the password field hides its characters; the eye button flips it together with
     * the input type and icon.
     */
    private var mIsMasked = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // Throws at attach time, so a host that lacks the listener fails at once instead of
            // failing later when a button is tapped.
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs before the view is inflated and relies on mListener having been set in onAttach.
        mListener?.setTitle(getString(R.string.bio_setting_title))

        mBinding = FragmentBioSettingBinding.inflate(inflater, container, false)

        // From here on, emptyWatcher sets the commit button's enabled state after every edit of
        // the password field.
        mBinding.etLoginPWD.addTextChangedListener(emptyWatcher)

        mBinding.imgPwdEye.setOnClickListener {
            // When masked, plain TYPE_CLASS_TEXT shows the characters with the open-eye icon;
            // otherwise the password variation and the closed-eye icon are restored.
            if (mIsMasked) {
                mBinding.etLoginPWD.inputType = InputType.TYPE_CLASS_TEXT
                mBinding.imgPwdEye.setImageResource(R.drawable.ic_icon_eye)
            } else {
                mBinding.etLoginPWD.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mBinding.imgPwdEye.setImageResource(R.drawable.ic_icon_eye_closed)
            }
            mIsMasked = !mIsMasked
            // Puts the cursor after the last character once the input type has changed.
            mBinding.etLoginPWD.setSelection(mBinding.etLoginPWD.text!!.length)
        }

        mBinding.tvCommit.setOnClickListener {
            // Sends the field's text exactly as typed, without trimming.
            checkPasswordAPI(mBinding.etLoginPWD.text.toString())
        }

        return mBinding.root
    }

    /**
     * Shows loading, runs the check on a background thread, then resumes on the lifecycle scope's
     * main dispatcher to handle the result.
     */
    private fun checkPasswordAPI(pwd: String) {
        showLoading()
        lifecycleScope.launch {
            val strCheckPasswordRes = withContext(Dispatchers.IO) {
                UtilAPI.checkPassword(
                    LoginInfoData.oriRegionCode,
                    LoginInfoData.oriLoginAcc,
                    pwd
                )
            }

            // If the fragment was detached while the request ran, it stops here before getString
            // or any view access, which need an attached fragment; the loading indicator is then
            // left untouched.
            if (!isAdded) return@launch

            disLoading()

            // An empty response string is treated as a system error. Otherwise it is parsed into
            // ResponseBean: code 200 opens the biometric prompt, and any other code shows the
            // string resource given by strRes.
            if (strCheckPasswordRes.isNotEmpty()) {
                val responseBean = Gson().fromJson(strCheckPasswordRes, ResponseBean::class.java)
                if (responseBean.code == 200) {
                    showBioPrompt(pwd)
                } else {
                    showMsg(getString(responseBean.strRes))
                }
            } else {
                showMsg(getString(R.string.err_system))
            }
        }
    }

    private fun showBioPrompt(pwd: String) {
        // The prompt is built only when UtilTools.canUseBiometric returns true for this context,
        // and its callbacks run on the main executor.
        if (UtilTools.canUseBiometric(requireContext())) {
            val biometricPrompt = BiometricPrompt(
                requireActivity(),
                ContextCompat.getMainExecutor(requireContext()),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        // Also reached when the user taps the negative Cancel button, because
                        // BiometricPrompt reports that as an authentication error.
                        showMsg(errString.toString())
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // FragmentPwdManagement shows its biometric switch as on only while
                        // bioAccount equals LoginInfoData.oriLoginAcc, so writing these fields is
                        // what enables biometric login for this account.
                        BioLoginData.bioUsername = ProfileMyData.username
                        BioLoginData.bioAccount = LoginInfoData.oriLoginAcc
                        BioLoginData.bioRegionCode = LoginInfoData.oriRegionCode
                        BioLoginData.bioLoginCountry = LoginInfoData.oriCountry
                        BioLoginData.bioLoginCountryName = LoginInfoData.oriCountryName
                        BioLoginData.bioLoginPWD = pwd

                        WarningDialogFragment.Builder(requireActivity()).apply {
                            setType(WarningDialogFragment.Type.SUCCESS)
                            setContent(R.string.setting_bio_login_done)
                            setSubContent(getString(R.string.setting_bio_login_done_subcontent))
                            // Not cancelable, so the only way out is OK, which returns to the
                            // previous screen through the host.
                            setCancelable(false)
                            setPositiveButton(
                                R.string.common_ok,
                                positiveOnClick = {
                                    mListener?.onBackPressed()
                                }
                            )
                        }.show()
                    }
                }
            )

            // Show bio prompt to enable biometric login
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.bio_setting_title))
                .setSubtitle(String.format(getString(R.string.setting_bio_login_subtitle), LoginInfoData.oriLoginAcc))
                .setNegativeButtonText(getString(R.string.common_cancel))
                .build()
            // PromptInfo.Builder.build() throws unless negative button text is set when device
            // credentials are not allowed. The subtitle fills the current login account into the
            // format string.
            biometricPrompt.authenticate(promptInfo)
        }
    }

    /**
     * Callbacks the host activity provides for the screen title and back navigation.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun onBackPressed()
    }

    /**
     * Created with the fragment, but it only reads mBinding in afterTextChanged, which cannot fire
     * before onCreateView has inflated the binding and attached the watcher.
     */
    private val emptyWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            mBinding.tvCommit.isEnabled = isAllFilled(
                mBinding.etLoginPWD.text
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FragmentBioSetting {
            return FragmentBioSetting()
        }
    }
}
