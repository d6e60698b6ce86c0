/*
 * Runs the login screen: the user signs in with an account and password, or through a biometric
 * prompt that replays stored credentials. Either way the request goes to loginAPI, which calls
 * UtilAPI.ssoLogin on the IO dispatcher and parses the reply as a ResponseBean. On code 200 it
 * stores the session and, optionally, the account in LoginInfoData, then starts MainActivity. The
 * three selection fields start from the last saved login and change through
 * setSelectedCountryModel; loginAPI receives them at submit time. The hosting activity must
 * implement OnFragmentInteractionListener, which onAttach enforces and which handles all
 * navigation.
 */
package com.py.hichat.login

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.py.hichat.MainActivity
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.BioLoginData
import com.py.hichat.models.CountryItem
import com.py.hichat.models.LoginInfo
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilErrorCode
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.util.UtilTools
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentLoginCnBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements ICountrySelect so the fragment can be handed to BottomFragmentCountryCode as the
 * receiver of the chosen CountryItem.
 */
class FragmentLoginCN : BaseFragment(), ICountrySelect {

    private lateinit var mBinding: FragmentLoginCnBinding
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Mirrors the save-account switch and UtilSavedSettings.isSavedAccount; loginAPI reads it to
     * decide whether to persist the account after a successful login.
     */
    private var mIsSaveAcc: Boolean = true
    /**
     * True while the password characters are hidden; the eye icon flips it.
     */
    private var mIsMasked: Boolean = true
    private var mSelectedCountryName: String = LoginInfoData.savedLoginCountryName
    private var mSelectedCountryCode: String = LoginInfoData.savedLoginCountry
    private var mSelectedRegionCode: String = LoginInfoData.savedLoginRegionCode

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that is not the listener fails immediately, so later calls through
        // mListener never meet a wrong host type.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that callbacks firing after detach become no-ops through the safe calls.
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mListener?.isShowTitle(false)
        mBinding = FragmentLoginCnBinding.inflate(inflater, container, false)

        //儲存帳號
        mBinding.swSaveAcc.isChecked = UtilSavedSettings.isSavedAccount
        // Both the switch and this field start from the stored setting, and the listener below
        // updates both together.
        mIsSaveAcc = UtilSavedSettings.isSavedAccount
        mBinding.swSaveAcc.setOnCheckedChangeListener { _, isSaveAcc ->
            mIsSaveAcc = isSaveAcc
            UtilSavedSettings.isSavedAccount = isSaveAcc
        }


        //忘記密碼
        mBinding.tvForgetPWD.setOnClickListener {
            mListener?.toForgetPWDFragment()
        }
        //註冊
        mBinding.btnRegister.setOnClickListener {
            mListener?.toRegisterFragment()
        }
        //服務條款
        mBinding.tvShowMemberTerm.setOnClickListener {
            mListener?.toShowTerm(1)
        }
        //隱私政策
        mBinding.tvShowPrivacyTerm.setOnClickListener {
            mListener?.toShowTerm(2)
        }
        //密碼顯示隱藏
        mBinding.imgPwdEye.setOnClickListener {
            if (mIsMasked) {
                // Plain TYPE_CLASS_TEXT shows the characters; the else branch adds
                // TYPE_TEXT_VARIATION_PASSWORD to hide them again.
                mBinding.etLoginPWD.inputType = InputType.TYPE_CLASS_TEXT
                mBinding.imgPwdEye.setImageResource(R.drawable.ic_icon_eye)
            } else {
                mBinding.etLoginPWD.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mBinding.imgPwdEye.setImageResource(R.drawable.ic_icon_eye_closed)
            }
            mIsMasked = !mIsMasked
            // Moves the cursor after the last character so typing continues at the end once the
            // input type has changed.
            mBinding.etLoginPWD.setSelection(mBinding.etLoginPWD.text!!.length)
        }
        mBinding.tvGetCode.setOnClickListener {
            // The checks run in order: blank input, then the format check for the selected country
            // name, and only then the code request.
            if (mBinding.etLoginPhone.text!!.isBlank()) {
                showMsg(getString(R.string.err_not_input))
            } else if (!UtilTools.isPhoneValid(
                    mBinding.etLoginPhone.text.toString(),
                    requireContext(),
                    mSelectedCountryName
                )
            ) {
                showMsg(getString(R.string.err_mail_format))
            } else {
                getAuthCodeAPI(mBinding.etLoginPhone.text.toString())
            }
        }
        //登入
        mBinding.btnLogin.setOnClickListener {
            val acc = mBinding.etLoginPhone.text.toString()
            val pwd = mBinding.etLoginPWD.text.toString()
            // checkInputData shows its own message on failure; the agreement box is checked only
            // after the inputs pass.
            if (checkInputData(acc, pwd)) {
                if (!mBinding.cbAgreement.isChecked) {
                    showMsg(getString(R.string.term_agreement_not_checked))
                } else {
                    // Blocks repeated taps while the request runs; loginAPI enables the button
                    // again when it handles the reply.
                    mBinding.btnLogin.isEnabled = false
                    loginAPI(
                        mBinding.etLoginPhone.text.toString(),
                        mBinding.etLoginPWD.text.toString(),
                        regionCode = mSelectedRegionCode,
                        countryCode = mSelectedCountryCode,
                        countryName = mSelectedCountryName
                    )

                }
            }
        }

        //帶入已儲存的帳號
        mBinding.etLoginPhone.setText(LoginInfoData.savedLoginAcc)

        // Sets the phone field's input type and hint from the selection restored from the saved
        // login.
        setCountry()


        Log.e("mSelectedCountryCode", mSelectedCountryCode)
        // "other" is a marker value, so the label shows the localized text instead of the raw
        // code.
        if (mSelectedCountryCode == "other") {
            mBinding.tvCountry.text = getString(R.string.country_other)
        } else {
            mBinding.tvCountry.text = mSelectedCountryCode
        }
        mBinding.llCountryList.setOnClickListener {
            showCountryList()
        }

        mBinding.imgBioLogin.setOnClickListener {
            // Biometric login needs a stored account; without one only a message is shown.
            if(BioLoginData.bioAccount.isBlank()){
                showMsg(getString(R.string.setting_bio_login_acc_not_set))
            }else{
                showBioPrompt()
            }
        }
        return mBinding.root
    }

    private fun showCountryList(){
        // Passes this fragment, which implements ICountrySelect, to the bottom sheet.
        val nextFrag = BottomFragmentCountryCode.newInstance(this, true)
        nextFrag.show(childFragmentManager, "")
    }

    private fun setCountry() {
        // The "other" choice allows free text in the phone field; any other code restricts it to
        // digits.
        if (mSelectedCountryCode == "other") {
            mBinding.etLoginPhone.inputType = InputType.TYPE_CLASS_TEXT
            mBinding.etLoginPhone.hint = getString(R.string.country_other)
        } else {
            mBinding.etLoginPhone.inputType = InputType.TYPE_CLASS_NUMBER
            mBinding.etLoginPhone.hint = getString(R.string.login_mail)
        }

    }

    /**
     * Offers two fixed choices in a PopupWindow anchored under rlLoginAcc and sized to its width.
     * Each choice sets the code, the name ("CN" or "PH"), the input type and the hint, then
     * dismisses the popup. Neither choice changes mSelectedRegionCode.
     */
    private fun showCountryPopupWindow() {
        val inflater = LayoutInflater.from(requireContext())
        val popupView = inflater.inflate(R.layout.popup_window_country, null)
        val popupWindow =
            PopupWindow(popupView, mBinding.rlLoginAcc.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        val llCountryCN = popupView.findViewById<LinearLayout>(R.id.llCountryCN)
        llCountryCN.setOnClickListener {
            mSelectedCountryCode = getString(R.string.country_china_code)
            mBinding.tvCountry.text = mSelectedCountryCode
            mSelectedCountryName = "CN"
            mBinding.etLoginPhone.inputType = InputType.TYPE_CLASS_NUMBER
            mBinding.etLoginPhone.hint = getString(R.string.login_mail)
            popupWindow.dismiss()
        }
        val llCountryOther = popupView.findViewById<LinearLayout>(R.id.llCountryOther)
        llCountryOther.setOnClickListener {
            mSelectedCountryCode = getString(R.string.country_other)
            mBinding.tvCountry.text = mSelectedCountryCode
            mSelectedCountryName = "PH"
            mBinding.etLoginPhone.inputType = InputType.TYPE_CLASS_TEXT
            mBinding.etLoginPhone.hint = getString(R.string.country_other)
            popupWindow.dismiss()
        }
        popupWindow.showAsDropDown(mBinding.rlLoginAcc)
    }

    /**
     * Only emptiness is checked for the account here. The password must also pass
     * UtilTools.isPwdValid, and each failure shows its own message.
     */
    private fun checkInputData(userMail: String, pwd: String): Boolean {

        if (userMail.isBlank() || pwd.isBlank()) {
            showMsg(getString(R.string.err_not_input))
            return false
        } else {
            if (!UtilTools.isPwdValid(pwd)) {
                showMsg(getString(R.string.err_pwd_format))
                return false
            }
            return true
        }
    }

    /**
     * isBiometric comes before the named parameters. The button path therefore passes the later
     * ones by name, while the biometric path passes all of them positionally.
     */
    private fun loginAPI(
        userMail: String,
        pwd: String,
        isBiometric:Boolean = false,
        regionCode: String,
        countryCode: String,
        countryName: String
    ) {

        // The reply is handled only if the fragment is still added. If it was removed meanwhile,
        // no view or loading state is touched.
        showLoading()
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                UtilAPI.ssoLogin(userMail, pwd, "", regionCode)
            }
            if (this@FragmentLoginCN.isAdded) {
                disLoading()
                // An empty response is treated as a system error; otherwise the code decides the
                // branch.
                if (response.isNotEmpty()) {
                    val responseBean = Gson().fromJson(response, ResponseBean::class.java)
                    if (responseBean.code == 200) {
                        // Starts the push-token binding in its own coroutine before the session
                        // data is parsed.
                        bindDeviceToken()
                        // Round-trips the data through JSON to turn whatever Gson built for the
                        // generic data field into a LoginInfo.
                        val loginData = Gson().fromJson(
                            Gson().toJson(responseBean.data),
                            LoginInfo::class.java
                        )
                        loginData.setValues()

                        // The ori fields always record this login. The saved fields below change
                        // only when saving is on.
                        LoginInfoData.oriLoginAcc = userMail
                        LoginInfoData.oriCountry = countryCode
                        LoginInfoData.oriRegionCode = regionCode
                        LoginInfoData.oriCountryName = countryName

                        if (mIsSaveAcc) {
                            LoginInfoData.savedLoginAcc = userMail
                            LoginInfoData.savedLoginCountry = countryCode
                            LoginInfoData.savedLoginRegionCode = regionCode
                            LoginInfoData.savedLoginCountryName = countryName
                        } else {
                            // Only the account is cleared; the saved country, region and name keep
                            // their earlier values.
                            LoginInfoData.savedLoginAcc = ""
                        }
                        UtilTools.changeActivity(
                            requireContext(),
                            MainActivity::class.java,
                            null
                        )


                        // Asks the host to finish once MainActivity has been started, so the login
                        // screen does not remain behind it.
                        mListener?.finish()
                    } else if (responseBean.code == 401) {
                        // On any failed biometric attempt, the stored biometric data is cleared if
                        // it belongs to the same account.
                        if(isBiometric) {
                            checkHasBioSetting(userMail)
                        }
                        // Code 401 leads to the unlock dialog only when the serialized data
                        // contains the fixed disabled-account text; otherwise the mapped error
                        // string is shown.
                        if (Gson().toJson(responseBean.data).toString().contains("账号已被禁用")) {
                            showAccLock()
                        } else {
                            showMsg(getString(responseBean.strRes))
                        }
                    } else if (responseBean.code == UtilErrorCode.MESSAGE_USER_DISABLED.code) {
                        if(isBiometric) {
                            checkHasBioSetting(userMail)
                        }
                        showAccLock()
                    } else {
                        if(isBiometric) {
                            checkHasBioSetting(userMail)
                        }
                        showMsg(getString(responseBean.strRes))
                    }
                } else {
                    showMsg(getString(R.string.err_system))
                }
                // Runs after every handled reply, success or failure, as long as the fragment is
                // still added.
                mBinding.btnLogin.isEnabled = true
            }
        }
    }

    private fun checkHasBioSetting(acc:String){
        // Exact string comparison: a failed login for a different account leaves the stored
        // biometric data untouched.
        if(acc == BioLoginData.bioAccount){
            BioLoginData.clearValues()
        }
    }

    private fun bindDeviceToken() {
        // Nothing is sent without a push token. The scope is not tied to the fragment's lifecycle,
        // so the call can finish after the screen closes.
        if (!UtilSavedSettings.pushToken.isBlank()) {
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                withContext(Dispatchers.IO) {
                    UtilAPI.bindDeviceToken(
                        ModelDevice.androidId,
                        UtilSavedSettings.pushToken
                    )
                }
            }
        }
    }


    private fun getAuthCodeAPI(userMail: String) {
        showLoading()
        // This scope is not tied to the fragment's lifecycle, so the isAdded check below keeps the
        // reply from touching a removed view.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val response = withContext(Dispatchers.IO) {
                UtilAPI.getAuthCode(userMail, false)
            }
            if (this@FragmentLoginCN.isAdded) {
                disLoading()
                if (response.isNotEmpty()) {
                    val responseBean = Gson().fromJson(response, ResponseBean::class.java)
                    if (responseBean.code == 200) {
                        // Success shows a short message, while failures use the error dialog
                        // rather than showMsg.
                        showMsg(getString(R.string.pwd_update_verify_hint))
                    } else {
                        showErrDialog(getString(responseBean.strRes))
                    }
                } else {
                    showErrDialog(getString(R.string.err_system))
                }
            }
        }
    }


    private fun showAccLock() {
        val warningDialog = WarningDialogFragment.Builder(requireActivity()).apply {
            setCancelable(true)
            setType(WarningDialogFragment.Type.ERROR)
            setContent(getString(R.string.msg_unlock_account))
            setPositiveButton(R.string.common_ok) {
                val bundle = Bundle()
                // The plus sign is stripped from the region, so "+86" becomes "86". The phone
                // number is read from the field when OK is tapped.
                bundle.putString(
                    "KEY_REGION",
                    mSelectedRegionCode.replace("+", "")
                )
                bundle.putString("KEY_PHONE", mBinding.etLoginPhone.text.toString())
                UtilTools.changeActivity(
                    requireContext(),
                    ActivityUnlockAccount::class.java,
                    bundle
                )
            }
        }
        warningDialog.show()
    }

    /**
     * Region and code are always taken from the item. A region of "other" matches in any case, for
     * example "OTHER". It switches to free-text input, and the stored name becomes the localized
     * other text.
     */
    override fun setSelectedCountryModel(item: CountryItem) {
        Log.e("setSelectedCountryModel", item.countryName)
        Log.e("setSelectedCountryModel countryCode", item.countryCode)
        mSelectedRegionCode = item.regionCode
        mSelectedCountryCode = item.countryCode
        if (item.regionCode.lowercase() == "other") {
            mBinding.tvCountry.text = item.countryName
            mSelectedCountryName =  getString(R.string.country_other)
            mBinding.etLoginPhone.inputType = InputType.TYPE_CLASS_TEXT
            mBinding.etLoginPhone.hint = getString(R.string.country_other)
        } else {
            // For real countries the label shows the code and the field accepts digits only.
            mBinding.tvCountry.text = mSelectedCountryCode
            mSelectedCountryName =  item.countryName
            mBinding.etLoginPhone.inputType = InputType.TYPE_CLASS_NUMBER
            mBinding.etLoginPhone.hint = getString(R.string.login_mail)
        }
    }

    private fun showBioPrompt() {
        // When UtilTools.canUseBiometric reports false, nothing happens and no message is shown.
        if (UtilTools.canUseBiometric(requireContext())) {
            val biometricPrompt = BiometricPrompt(this,
                ContextCompat.getMainExecutor(requireContext()),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        // Also reached when the user presses the negative button, so cancelling
                        // shows the returned text as a message.
                        showMsg(errString.toString())
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)

                        // Logs in with the stored biometric credentials; passing true lets a
                        // failure clear them through checkHasBioSetting.
                        loginAPI(
                            BioLoginData.bioAccount,
                            BioLoginData.bioLoginPWD,
                            true,
                            BioLoginData.bioRegionCode ,
                            BioLoginData.bioLoginCountry,
                            BioLoginData.bioLoginCountryName,
                        )
                    }
                })
            // The subtitle format receives the stored account; the negative button text is set as
            // BiometricPrompt requires.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.setting_bio_login_title))
                .setSubtitle(
                    String.format(
                        getString(R.string.setting_bio_login_subtitle),
                        BioLoginData.bioAccount
                    )
                )
                .setNegativeButtonText(getString(R.string.common_cancel))
                .build()
            biometricPrompt.authenticate(promptInfo)
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments; all initial state comes from LoginInfoData and
         * UtilSavedSettings.
         */
        fun newInstance() = FragmentLoginCN()
    }

    /**
     * Navigation contract the host activity must fulfil; onAttach rejects any host without it.
     */
    interface OnFragmentInteractionListener {

        fun isShowTitle(isShow: Boolean)
        fun toRegisterFragment()
        /**
         * Receives 1 for the service terms and 2 for the privacy policy, matching the two links in
         * onCreateView.
         */
        fun toShowTerm(which: Int)
        fun toForgetPWDFragment()
        fun finish()
    }
}
