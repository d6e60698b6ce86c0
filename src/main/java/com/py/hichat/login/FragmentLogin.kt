/*
 * Login screen that binds the activity-shared LoginViewModel to the layout and turns its LiveData
 * events into a loading indicator, dialogs, toasts, password masking and navigation. Clicks on the
 * links and buttons are passed to the host activity, which must implement
 * OnFragmentInteractionListener. That is checked in onAttach, and mListener is cleared in
 * onDetach, so every call goes through the nullable mListener. Message observers reset the view
 * model's backing value to null after showing it, so a message is shown once and is not repeated
 * when a new view observes again. Verification-code requests run in a coroutine that does the
 * network call on IO and touches the UI only if the fragment is still added.
 */
package com.py.hichat.login

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.py.hichat.MainActivity
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.util.UtilTools
import com.py.hichat.util.WarningDialogFragment
import com.py.hichat.view_models.LoginViewModel
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentLoginBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentLogin : BaseFragment() {

    /**
     * activityViewModels gives the same LoginViewModel instance to the host activity and any
     * fragment in it, so login state outlives this fragment's view.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Mirrors the save-account switch. The login-success observer reads it to decide whether to
     * keep or clear the stored account.
     */
    private var mIsSaveAcc : Boolean = true

    companion object {
        fun newInstance(): FragmentLogin = FragmentLogin()
    }

    interface OnFragmentInteractionListener {
        fun toForgetPWDFragment()
        fun toRegisterFragment()
        fun toShowTerm(which: Int)
        fun isShowTitle(isShow: Boolean)
        fun finish()
    }

    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // A host that does not implement the listener fails here, at attach time, rather than
            // on the first click.
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mListener?.isShowTitle(false)

        val binding = FragmentLoginBinding.inflate(inflater, container, false)
        binding.loginViewModel = loginViewModel
        // The switch and mIsSaveAcc both start from the stored setting, so a login without
        // touching the switch still follows the saved choice.
        binding.swSaveAcc.isChecked = UtilSavedSettings.isSavedAccount
        mIsSaveAcc = UtilSavedSettings.isSavedAccount
        binding.swSaveAcc.setOnCheckedChangeListener { _, isChecked ->
            mIsSaveAcc = isChecked
            UtilSavedSettings.isSavedAccount = isChecked
        }
        binding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            loginViewModel.isAgreed?.set(isChecked)
        }

        Log.e("savedLoginAcc", "savedLoginAcc = ${LoginInfoData.savedLoginAcc}")

        // Prefills the email field with the last saved account, which may be an empty string if
        // saving was turned off.
        loginViewModel.mEmailAddress?.set(LoginInfoData.savedLoginAcc)

        /** 顯示讀取動畫 **/
        loginViewModel.isShowLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                disLoading()
            }
        }
        /** success **/
        loginViewModel.loginSuccess.observe(viewLifecycleOwner) {
            Log.e("_loginSuccess", it.toString())
            if (it) {
                /** 保存帳號資訊 */
                if (mIsSaveAcc) {
                    // With saving on, the entered account is stored for the next launch. With
                    // saving off, the stored account is replaced by an empty string.
                    val userName = loginViewModel.mEmailAddress?.get()!!
                    LoginInfoData.savedLoginAcc = userName
                    Log.e("savedLoginAcc", LoginInfoData.savedLoginAcc)
                } else
                    LoginInfoData.savedLoginAcc = ""
                // Opens MainActivity and then asks the host to finish.
                UtilTools.changeActivity(requireContext(), MainActivity::class.java, null)
                mListener?.finish()
            }
        }
        /** 鎖定帳號 **/
        loginViewModel.msgLockAcc.observe(viewLifecycleOwner) {
            Log.e("msgLockAcc", it.toString())
            if (!it.isNullOrEmpty()) {
                // Error dialog whose OK button opens the unlock screen, passing the entered
                // account under KEY_PHONE.
                val dialog = WarningDialogFragment.Builder(requireActivity()).apply {
                    isCancelable = true
                    type = WarningDialogFragment.Type.ERROR
                    content = getString(R.string.msg_unlock_account)
                    setPositiveButton(R.string.common_ok) {
                        /** 解鎖畫面 **/
                        val bundle = Bundle()
                        val phone = loginViewModel.mEmailAddress?.get()!!
                        bundle.putString("KEY_PHONE", phone)
                        UtilTools.changeActivity(requireContext(), ActivityUnlockAccount::class.java, bundle)
                    }
                }
                dialog.show()
                // Cleared after showing, so this dialog is not shown again when the view is
                // recreated and observes again.
                loginViewModel._msgLockAcc.value = null
            }
        }
        loginViewModel.msg.observe(viewLifecycleOwner) {
            it?.let { msg ->
                showErrDialog(getString(msg))
                loginViewModel._msg.value = null
            }
        }
        loginViewModel.toastMsg.observe(viewLifecycleOwner) {
            it?.let { msg ->
                showMsg(getString(msg))
                loginViewModel._toastMsg.value = null
            }
        }

        loginViewModel.isMasked.observe(viewLifecycleOwner) {
            if (it) {
                // Masked uses the password variation with a closed-eye icon, and unmasked uses
                // plain text.
                binding.etLoginPWD.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.imgPwdEye.setImageResource(R.drawable.ic_icon_eye_closed)
            }
            else{
                binding.etLoginPWD.inputType = InputType.TYPE_CLASS_TEXT
                binding.imgPwdEye.setImageResource(R.drawable.ic_icon_eye)
            }
            // Setting inputType can move the cursor, so it is put back at the end of the typed
            // password.
            binding.etLoginPWD.setSelection(binding.etLoginPWD.text.length)
        }

        val executor = ContextCompat.getMainExecutor(requireContext())
        // Each authentication outcome below only shows a toast. None of them changes any login
        // state.
        val biometricPrompt = BiometricPrompt(requireActivity(), executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // 处理认证错误
                Toast.makeText(requireContext(), "Authentication error: $errString", Toast.LENGTH_SHORT).show()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // 认证成功
                Toast.makeText(requireContext(), "Authentication succeeded!", Toast.LENGTH_SHORT).show()
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // 认证失败
                Toast.makeText(requireContext(), "Authentication failed", Toast.LENGTH_SHORT).show()
            }
        })



        binding.tvForgetPWD.setOnClickListener { mListener?.toForgetPWDFragment() }
        binding.btnRegister.setOnClickListener { mListener?.toRegisterFragment() }
        // The host gets 1 for the member terms and 2 for the privacy terms.
        binding.tvShowMemberTerm.setOnClickListener { mListener?.toShowTerm(1) }
        binding.tvShowPrivacyTerm.setOnClickListener { mListener?.toShowTerm(2) }
        binding.tvGetCode.setOnClickListener {
            // Checks run in order: blank input such as "  " gives err_not_input, a valid address
            // calls the API, and anything else, such as "abc", gives err_mail_format.
            if (binding.etLoginMail.text.toString().isBlank())
                showMsg(getString(R.string.err_not_input))
            else if (UtilTools.isEmailValid(binding.etLoginMail.text.toString())) {
                /** call API **/
                getAuthCodeAPI(binding.etLoginMail.text.toString())
            }
            else
                showMsg(getString(R.string.err_mail_format))
        }

        return binding.root
    }

    /**
     * Asks the server for a verification code for mail. The loading indicator is shown at the
     * start and hidden when the response arrives, if the fragment is still added.
     */
    private fun getAuthCodeAPI(mail: String) {
        showLoading()
        // This scope is not tied to the fragment's lifecycle, so the work keeps running after the
        // fragment leaves. That is why the isAdded check guards every UI call below.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val jsonResult: String = withContext(Dispatchers.IO) {
                UtilAPI.getAuthCode(mail, false)
            }
            if (isAdded) {
                disLoading()
                // An empty response is treated as a system error. Otherwise code 200 shows the
                // verification hint, and any other code shows the string resource carried in the
                // response.
                if (jsonResult.isNotEmpty()) {
                    val responseData = Gson().fromJson(jsonResult, ResponseBean::class.java)
                    if (responseData.code == 200)
                        showMsg(getString(R.string.pwd_update_verify_hint))
                    else
                        showErrDialog(getString(responseData.strRes))
                } else {
                    showErrDialog(getString(R.string.err_system))
                }
            }
        }
    }
}
