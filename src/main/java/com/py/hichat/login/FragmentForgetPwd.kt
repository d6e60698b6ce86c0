/*
 * Runs a password-reset screen: the user picks a country, enters a phone number, requests a
 * verification code, then types a new password twice and submits. onCreateView wires the field
 * watchers, focus and eye-toggle listeners and the two button handlers. The get-code handler
 * validates the phone and calls getAuthCodeAPI, whose success starts a 60-second countdown that
 * later re-enables the button. The commit handler validates the input and calls forgetPasswordAPI.
 * Both requests run on the IO dispatcher, send mSelectedRegionCode and touch views only while the
 * fragment is added. The host must implement OnFragmentInteractionListener, and the country sheet
 * reports back through setSelectedCountryModel.
 */
package com.py.hichat.login

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.CountryItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentForgetPwdBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentForgetPwd : BaseFragment(),ICountrySelect {

    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mBinding: FragmentForgetPwdBinding
    private var mIsMaskedPwd = true
    private var mIsMaskedConfirmPwd = true
    /**
     * Country code, region code and name start from the saved login info; onCreateView replaces
     * the "other" case with defaults, and setSelectedCountryModel replaces all three later.
     */
    private var mSelectedCountryCode = LoginInfoData.savedLoginCountry
    /**
     * Region code sent with both the code request and the reset request.
     */
    internal var mSelectedRegionCode = LoginInfoData.savedLoginRegionCode
    private var mSelectedCountryName = LoginInfoData.savedLoginCountryName
    companion object {
        fun newInstance(): FragmentForgetPwd {
            return FragmentForgetPwd()
        }
    }

    /**
     * Fails fast when the host does not implement the listener, so later calls can rely on
     * mListener being set while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(this.requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Dropping the listener here makes every later mListener?. call do nothing rather than reach a
     * detached host.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mListener?.isShowTitle(true)
        mListener?.setTitle(getString(R.string.forget_pwd_title))
        mBinding = FragmentForgetPwdBinding.inflate(inflater,container,false)

        // The same watcher is on all four fields, so any edit re-evaluates whether commit is
        // enabled.
        mBinding.etRegPhone.addTextChangedListener(emptyWatcher)
        mBinding.etVerifyCode.addTextChangedListener(emptyWatcher)
        mBinding.etRegPWD.addTextChangedListener(emptyWatcher)
        mBinding.etRegPWDConfirm.addTextChangedListener(emptyWatcher)
        // When focus leaves a field, UtilTools redraws its container background; the two password
        // fields use the password variant.
        mBinding.etRegPhone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus){
                UtilTools.setEditTextBackground(requireContext(),mBinding.etRegPhone,mBinding.rlPhone)
            }
        }
        mBinding.etVerifyCode.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus){
                UtilTools.setEditTextBackground(requireContext(),mBinding.etVerifyCode,mBinding.rlVerifyCode)
            }
        }
        mBinding.etRegPWD.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus){
                UtilTools.setEditTextPasswordBackground(requireContext(),mBinding.etRegPWD,mBinding.rlPassword)
            }
        }
        mBinding.etRegPWDConfirm.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus){
                UtilTools.setEditTextPasswordBackground(requireContext(),mBinding.etRegPWDConfirm,mBinding.rlPasswordConfirm)
            }
        }
        // Each tap flips the mask flag and passes the new state and the eye icon to
        // setEditTextState.
        mBinding.imgPwdEye.setOnClickListener {
            mIsMaskedPwd = !mIsMaskedPwd
            setEditTextState(mBinding.etRegPWD,mIsMaskedPwd,mBinding.imgPwdEye)
        }
        mBinding.imgConfirmPwdEye.setOnClickListener {
            mIsMaskedConfirmPwd = !mIsMaskedConfirmPwd
            setEditTextState(mBinding.etRegPWDConfirm,mIsMaskedConfirmPwd,mBinding.imgConfirmPwdEye)
        }

        // A saved country of "other" has no dial code, so the screen falls back to +86 / CN and
        // clears the phone. mSelectedCountryCode itself stays "other" until a country is picked.
        if (mSelectedCountryCode == "other"){
            mBinding.tvCountry.text = "+86"
            mSelectedRegionCode = "CN"
            mSelectedCountryName = "中国"
            mBinding.etRegPhone.setText("")
        }else{
            mBinding.tvCountry.text = mSelectedCountryCode
            mBinding.etRegPhone.setText(LoginInfoData.savedLoginAcc)
        }
        mBinding.llCountryList.setOnClickListener { showCountryList() }

        // A blank phone marks the container red; a non-blank but invalid phone only shows a
        // message. Only a valid phone reaches getAuthCodeAPI.
        mBinding.tvGetCode.setOnClickListener {
            if (mBinding.etRegPhone.text.toString().isBlank()){
                mBinding.rlPhone.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_edittext_input_error)
                val string = getString(R.string.err_not_input)
                showMsg(string)
                return@setOnClickListener
            }else{
                if (UtilTools.isPhoneValid(mBinding.etRegPhone.text.toString(),requireContext())){
                    getAuthCodeAPI(mBinding.etRegPhone.text.toString())
                }else{
                    val string = getString(R.string.err_mail_format)
                    showMsg(string)
                    return@setOnClickListener
                }
            }
        }

        // Checks run in this order: phone format, then all four fields non-blank, then password
        // equality, then password format on trimmed text. Values are sent with every space
        // removed, so "12 34" goes out as "1234".
        mBinding.tvCommit.setOnClickListener {
            if (!UtilTools.isPhoneValid(mBinding.etRegPhone.text.toString(),requireContext())){
                val string = getString(R.string.err_mail_format)
                showMsg(string)
                return@setOnClickListener
            }
            if (mBinding.etRegPhone.text.toString().isNotBlank()
                && mBinding.etVerifyCode.text.toString().isNotBlank()
                && mBinding.etRegPWD.text.toString().isNotBlank()
                && mBinding.etRegPWDConfirm.text.toString().isNotBlank()){
                if (checkInputData()){
                    if (!UtilTools.isPwdValid(mBinding.etRegPWD.text.toString().trim())) {
                        mBinding.rlPassword.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_edittext_input_error)
                        val string = getString(R.string.err_pwd_format)
                        showMsg(string)
                        return@setOnClickListener
                    }
                    val mail = mBinding.etRegPhone.text.toString().replace(" ","")
                    val code = mBinding.etVerifyCode.text.toString().replace(" ","")
                    val pwd = mBinding.etRegPWD.text.toString().replace(" ","")
                    forgetPasswordAPI(mail,code,pwd)
                }
            }else{
                val string = getString(R.string.err_not_input)
                showMsg(string)
            }
        }
        return mBinding.root
    }
    /**
     * Compares the raw texts exactly, with no trimming; on a mismatch both password containers
     * turn red and a message is shown.
     */
    private fun checkInputData(): Boolean {
        return if (mBinding.etRegPWD.text.toString() == mBinding.etRegPWDConfirm.text.toString()) {
            true
        }else{
            mBinding.rlPassword.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_edittext_input_error)
            mBinding.rlPasswordConfirm.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_edittext_input_error)
            val string = getString(R.string.register_pwd_not_equal)
            showMsg(string)
            false
        }
    }

    /**
     * The bottom sheet gets this fragment as its ICountrySelect, so a pick lands in
     * setSelectedCountryModel.
     */
    private fun showCountryList() {
        val countryCodeFragment = BottomFragmentCountryCode.newInstance(this)
        countryCodeFragment.show(childFragmentManager,"")
    }

    /**
     * The button is disabled before the request. After a 200 response it stays disabled until the
     * countdown finishes; after an error or an empty result it is re-enabled at once.
     */
    private fun getAuthCodeAPI(mail: String) {
        mBinding.tvGetCode.isEnabled = false
        showLoading()
        // A fresh scope is created per call and nothing here cancels it, so the isAdded check
        // guards every view access after the IO call returns.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) { UtilAPI.getAuthCode(mail,false,mSelectedRegionCode) }
            if (isAdded){
                disLoading()
                if (result.isNotEmpty()) {
                    // An empty result counts as a system error; otherwise the body is parsed as a
                    // ResponseBean and branched on code 200.
                    val res = Gson().fromJson(result, ResponseBean::class.java)
                    if (res.code == 200) {
                        showMsg(getString(R.string.pwd_update_verify_hint))
                        startCount()
                    } else {
                        try {
                            // strRes is used as a string resource id; if the lookup throws, a
                            // generic system error dialog is shown instead.
                            showMsg(getString(res.strRes))
                        }catch (e : Exception){
                            showErrDialog(getString(R.string.err_system))
                        }
                        mBinding.tvGetCode.isEnabled = true
                    }
                } else {
                    showErrDialog(getString(R.string.err_system))
                    mBinding.tvGetCode.isEnabled = true
                }
            }
        }
    }

    /**
     * On code 200 the screen shows the server message and leaves through the host's onBackPressed.
     * Any other outcome shows a message or dialog and stays here.
     */
    private fun forgetPasswordAPI(mail : String,authCode : String,newPwd : String) {
        mBinding.tvCommit.isEnabled = false
        showLoading()
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) { UtilAPI.forgetPassword(mail,authCode,newPwd,mSelectedRegionCode) }
            if (isAdded){
                disLoading()
                if (result.isNotEmpty()) {
                    val res = Gson().fromJson(result, ResponseBean::class.java)
                    if (res.code == 200) {
                        showMsg(getString(res.strRes))
                        mListener?.onBackPressed()
                    } else {
                        try {
                            showMsg(getString(res.strRes))
                        }catch (e : Exception){
                            showErrDialog(getString(R.string.err_system))
                        }

                    }
                    // Commit is re-enabled after any non-empty response, success or not.
                    mBinding.tvCommit.isEnabled = true
                } else {
                    showErrDialog(getString(R.string.err_system))
                    mBinding.tvCommit.isEnabled = true
                }
            }
        }
    }

    /**
     * Takes over all three country values from the picked item and shows its dial code; the phone
     * field is left as typed.
     */
    override fun setSelectedCountryModel(item: CountryItem) {
        mSelectedRegionCode = item.regionCode
        mSelectedCountryCode =item.countryCode
        mSelectedCountryName = item.countryName
        mBinding.tvCountry.text =mSelectedCountryCode
    }

    /**
     * Counts down 60 s in one-second ticks; % 60 keeps the shown number under 60, so a tick at
     * 45300 ms shows 45.
     */
    private fun startCount() {
        val timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000) % 60
                if (isAdded){
                    mBinding.tvGetCode.text = String.format(getString(R.string.login_get_code_format),seconds)
                }else{
                    // Stops ticking once the fragment is no longer added, so no view is touched
                    // after removal.
                    cancel()
                }
            }

            // Restores the label and re-enables get-code, which getAuthCodeAPI left disabled on
            // success.
            override fun onFinish() {
                if (isAdded){
                    mBinding.tvGetCode.setText(R.string.login_get_code)
                    mBinding.tvGetCode.isEnabled = true
                }
            }
        }
        timer.start()
    }
    // Enables the commit button only when every field is filled and both passwords have at least 4 characters
    private val emptyWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Length is measured on the raw text, so spaces count toward the 4-character minimum even
        // though they are removed before sending.
        override fun afterTextChanged(s: Editable) {
            mBinding.tvCommit.isEnabled = (isAllFilled(mBinding.etRegPhone.text, mBinding.etRegPWD.text, mBinding.etRegPWDConfirm.text, mBinding.etVerifyCode.text)
                    && mBinding.etRegPWD.text.toString().length >= 4 && mBinding.etRegPWDConfirm.text.toString().length >= 4)
        }
    }

    /**
     * Host contract: the title calls happen in onCreateView, and onBackPressed closes the screen
     * after a successful reset.
     */
    interface OnFragmentInteractionListener {
        fun isShowTitle(isShow : Boolean)
        fun setTitle(title : String)
        fun onBackPressed()
    }
}
