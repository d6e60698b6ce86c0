/*
 * Runs a phone registration form. Six text fields, a country picker and an agreement checkbox
 * decide whether the commit button is enabled. A code request starts a 60-second countdown before
 * another code can be requested. On commit, the two password fields must match before registration
 * runs on the IO dispatcher. A 200 response stores the login data and chosen country in
 * LoginInfoData, starts a background login that binds the push token, and shows a dialog that
 * moves to MainActivity. The host activity must implement OnFragmentInteractionListener, and the
 * country bottom sheet returns its choice through setSelectedCountryModel.
 */
package com.py.hichat.login

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.py.hichat.MainActivity
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.CountryItem
import com.py.hichat.models.LoginInfo
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.util.UtilTools
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentRegisterBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements ICountrySelect so BottomFragmentCountryCode, which is created with this instance, can
 * hand the picked country back here.
 */
class FragmentRegister: BaseFragment(), ICountrySelect {

    /**
     * Assigned in onCreateView, so the watchers, click handlers, coroutine callbacks and timer
     * that read it must only run after the view exists.
     */
    private lateinit var mBinding: FragmentRegisterBinding

    private var mListener: OnFragmentInteractionListener? = null
    /**
     * True means the field is hidden; each eye click flips it and passes the new state to
     * setEditTextState.
     */
    private var mIsMaskedPwd: Boolean = true
    private var mIsMaskedConfirmPwd: Boolean = true
    /**
     * The three country fields start from the values last saved in LoginInfoData, and a successful
     * registration writes them back. The dialing code such as "+86" is shown in tvCountry, while
     * the region code is what the API calls send.
     */
    private var mSelectedCountryCode: String = LoginInfoData.savedLoginCountry
    //國碼
    internal var mSelectedRegionCode: String = LoginInfoData.savedLoginRegionCode
    private var mSelectedCountryName: String = LoginInfoData.savedLoginCountryName

    /**
     * Throws unless the host implements the listener, so the later mListener calls reach a real
     * host while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentRegister.OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Cleared on detach, so the safe calls on mListener after this point do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mListener?.setTitle(getString(R.string.register_title))
        mListener?.isShowTitle(true)
        mBinding = FragmentRegisterBinding.inflate(inflater, container, false)
        mBinding.etRegPhone.addTextChangedListener(emptyWatcher)
        mBinding.etRegPWD.addTextChangedListener(emptyWatcher)
        mBinding.etRegPWDConfirm.addTextChangedListener(emptyWatcher)
        mBinding.etRegAccId.addTextChangedListener(emptyWatcher)
        mBinding.etRegNickName.addTextChangedListener(emptyWatcher)
        mBinding.etVerifyCode.addTextChangedListener(emptyWatcher)

        // A saved country of "other" is replaced with +86, CN and 中国, and the phone field is
        // emptied, so the form never starts on "other".
        if(mSelectedCountryCode == "other"){
            mSelectedCountryCode = "+86"
            mBinding.tvCountry.setText(mSelectedCountryCode)
            mSelectedRegionCode = "CN"
            mSelectedCountryName = "中国"
            mBinding.etRegPhone.setText("")
        } else {
            mBinding.tvCountry.setText(mSelectedCountryCode)
        }
        mBinding.llCountryList.setOnClickListener {
            showCountryList()
        }
        mBinding.imgPwdEye.setOnClickListener {
            mIsMaskedPwd = !mIsMaskedPwd
            setEditTextState(mBinding.etRegPWD, mIsMaskedPwd, mBinding.imgPwdEye)
        }
        mBinding.imgConfirmPwdEye.setOnClickListener {
            mIsMaskedConfirmPwd = !mIsMaskedConfirmPwd
            setEditTextState(mBinding.etRegPWDConfirm, mIsMaskedConfirmPwd, mBinding.imgConfirmPwdEye)
        }

        // Each field refreshes its container background only when it loses focus, through the
        // UtilTools helpers; the account id field does this inline instead.
        mBinding.etRegPhone.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus){
                UtilTools.setEditTextBackground(requireContext(), mBinding.etRegPhone, mBinding.rlPhone)
            }
        }

        mBinding.etRegPWD.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus){
                UtilTools.setEditTextPasswordBackground(requireContext(), mBinding.etRegPWD, mBinding.rlPassword)
            }
        }

        mBinding.etRegPWDConfirm.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus){
                UtilTools.setEditTextPasswordBackground(requireContext(), mBinding.etRegPWDConfirm, mBinding.rlPasswordConfirm)
            }
        }

        mBinding.etRegAccId.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus){
                // The account id needs at least five non-blank characters: "abcd" gets the error
                // background, "abcde" gets the white one, and five spaces is blank and so counts
                // as an error.
                if(!mBinding.etRegAccId.text.toString().isBlank() && mBinding.etRegAccId.text.length >= 5){
                    //正確格式填寫
                    mBinding.rlAccId.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_small)
                } else  {
                    mBinding.rlAccId.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_edittext_input_error)
                }
            }
        }

        mBinding.etRegNickName.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus){
                UtilTools.setEditTextBackground(requireContext(), mBinding.etRegNickName, mBinding.rlNickname)
            }
        }

        mBinding.etVerifyCode.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus){
                UtilTools.setEditTextBackground(requireContext(), mBinding.etVerifyCode, mBinding.rlVerifyCode)
            }
        }

        //取得註冊驗證碼
        mBinding.tvGetCode.setOnClickListener {
            // A blank phone number marks the field and stops; a non-blank number must also pass
            // isPhoneValid before the code request runs.
            if(mBinding.etRegPhone.text.toString().isBlank()){
                mBinding.rlPhone.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_edittext_input_error)
                showMsg(getString(R.string.err_not_input))
                return@setOnClickListener
            }

            if(!UtilTools.isPhoneValid(mBinding.etRegPhone.text.toString(), requireContext())) {
                showMsg(getString(R.string.err_mail_format))
                return@setOnClickListener
            }

            getAuthCodeAPI(mBinding.etRegPhone.text.toString())
        }

        mBinding.tvCommit.setOnClickListener {

            // The phone is checked again here because it may have changed after the code was sent.
            // The confirm field's text is sent as the password, and checkInputData has already
            // made it equal to etRegPWD.
            if(!UtilTools.isPhoneValid(mBinding.etRegPhone.text.toString(), requireContext())) {
                showMsg(getString(R.string.err_mail_format))
                return@setOnClickListener
            }

            if(checkInputData()){
                registerAPI(mBinding.etVerifyCode.text.toString(),
                    mBinding.etRegPhone.text.toString(),
                    mBinding.etRegPWDConfirm.text.toString(),
                    mBinding.etRegAccId.text.toString(),
                    mBinding.etRegNickName.text.toString())
            }
        }

        // The text watcher only fires on text changes, so ticking the box must re-run the same
        // enable rule. It uses isChecked, the new checkbox state.
        mBinding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            mBinding.tvCommit.isEnabled = (isAllFilled(mBinding.etRegPhone.text, mBinding.etRegPWD.text
                    , mBinding.etRegPWDConfirm.text, mBinding.etRegAccId.text
                    , mBinding.etRegNickName.text, mBinding.etVerifyCode.text)
                    && mBinding.etRegAccId.text.toString().length >= 5
                    && mBinding.etRegPWD.text.toString().length >= 4 && mBinding.etRegPWDConfirm.text.toString().length >= 4 && isChecked)
        }

        // toShowTerm receives 1 for the member terms and 2 for the privacy terms.
        mBinding.tvShowMemberTerm.setOnClickListener {
            mListener?.toShowTerm(1)
        }

        mBinding.tvShowPrivacyTerm.setOnClickListener {
            mListener?.toShowTerm(2)
        }
        return mBinding.root
    }

    private fun showCountryList() {
        // Passes this fragment as the ICountrySelect receiver and shows the sheet with an empty
        // tag.
        val fragment = BottomFragmentCountryCode.newInstance(this)
        fragment.show(childFragmentManager, "")
    }

    /**
     * Declared as a property initializer, so it exists before onCreateView attaches it to the six
     * fields. Commit is enabled only when all six fields are filled, the account id has at least 5
     * characters, both passwords have at least 4 and the agreement is checked; passwords "123"
     * keep it disabled.
     */
    private val emptyWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if(isAllFilled(mBinding.etRegPhone.text, mBinding.etRegPWD.text, mBinding.etRegPWDConfirm.text
                    , mBinding.etRegAccId.text, mBinding.etRegNickName.text, mBinding.etVerifyCode.text)
                && mBinding.etRegAccId.text.toString().length >= 5
                && mBinding.etRegPWD.text.toString().length >= 4 && mBinding.etRegPWDConfirm.text.toString().length >= 4
                && mBinding.cbAgreement.isChecked) {
                mBinding.tvCommit.isEnabled = true
            } else {
                mBinding.tvCommit.isEnabled = false
            }
        }
    }

    /**
     * Only compares the two passwords. On a mismatch, both password containers are marked as
     * errors and a message is shown.
     */
    private fun checkInputData(): Boolean {
        if(mBinding.etRegPWD.text.toString() != mBinding.etRegPWDConfirm.text.toString()){
            mBinding.rlPassword.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_edittext_input_error)
            mBinding.rlPasswordConfirm.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_edittext_input_error)
            showMsg(getString(R.string.register_pwd_not_equal))
            return false
        }
        return true
    }

    /**
     * Each call makes its own scope, not tied to the fragment lifecycle. The isAdded check after
     * the IO call keeps a removed fragment from touching mBinding or requireContext. An empty
     * result shows the system error dialog.
     */
    private fun registerAPI(confirmCode: String, mail: String, password: String, account_id: String, userName: String){
        showLoading()
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.register(confirmCode, mail, password, account_id, userName, mSelectedRegionCode)
            }
            if(!isAdded){
                return@launch
            }
            disLoading()
            if (result.isNotEmpty()) {
                val apiData = Gson().fromJson(result, ResponseBean::class.java)
                if (apiData.code == 200) {
                    // Converts data, whatever type Gson parsed it into, to a LoginInfo through a
                    // JSON round trip.
                    val dataStr = Gson().toJson(apiData.data)
                    val mLoginInfoModel = Gson().fromJson(dataStr, LoginInfo::class.java)
                    mLoginInfoModel.setValues()
                    Log.v("LoginInfoData 01", "token set")

                    //保留這組login
                    LoginInfoData.savedLoginAcc = mail
                    LoginInfoData.savedLoginCountry = mSelectedCountryCode
                    LoginInfoData.savedLoginRegionCode = mSelectedRegionCode
                    LoginInfoData.savedLoginCountryName = mSelectedCountryName
                    LoginInfoData.oriLoginAcc = mail
                    LoginInfoData.oriCountry = mSelectedCountryCode
                    LoginInfoData.oriRegionCode = mSelectedRegionCode
                    LoginInfoData.oriCountryName = mSelectedCountryName

                    // Launched without waiting, so the success dialog appears at once and OK can
                    // be pressed before the login finishes.
                    loginAPI(mail, password)
                    WarningDialogFragment.Builder(requireActivity()).apply {
                        setCancelable(false)
                        setType(WarningDialogFragment.Type.SUCCESS)
                        setContent(R.string.register_done)
                        setPositiveButton(R.string.common_ok) {
                            // Opens MainActivity first, then asks the host to finish.
                            UtilTools.changeActivity(requireContext(), MainActivity::class.java, null)
                            mListener?.finish()
                        }
                    }.show()
                } else {
                    showErrDialog(getString(apiData.strRes))
                }
            } else {
                showErrDialog(getString(R.string.err_system))
            }
        }
    }

    /**
     * Only a 200 response leads anywhere, to bindDeviceToken. An empty or failed result ends
     * silently with no message.
     */
    private fun loginAPI(mail: String, pwd: String) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.ssoLogin(mail, pwd, "", mSelectedRegionCode)
            }
            if(!isAdded){
                return@launch
            }
            if (result.isNotEmpty()) {
                val apiData = Gson().fromJson(result, ResponseBean::class.java)
                if (apiData.code == 200) {
                    bindDeviceToken()
                }
            }
        }
    }

    private fun bindDeviceToken(){
        // Does nothing unless both a push token and a login token are present. The result of the
        // bind call is ignored.
        if(UtilSavedSettings.pushToken.isBlank() || LoginInfoData.token.isBlank()){
            return
        }

        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                UtilAPI.bindDeviceToken(ModelDevice.androidId, UtilSavedSettings.pushToken)
            }
        }
    }

    private fun getAuthCodeAPI(mail: String){
        // Disabled at once so the request cannot be sent twice. It is enabled again on failure, or
        // when the countdown finishes while the fragment is still added.
        mBinding.tvGetCode.isEnabled = false

        showLoading()
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.getAuthCode(mail, true, mSelectedRegionCode)
            }
            if(!isAdded){
                return@launch
            }
            disLoading()
            if (result.isNotEmpty()) {
                val apiData = Gson().fromJson(result, ResponseBean::class.java)
                if (apiData.code == 200) {
                    showMsg(getString(R.string.pwd_update_verify_hint))
                    // The countdown runs only after a successful request, so the button stays
                    // disabled for its full length.
                    startCount()
                } else {
                    showErrDialog(getString(apiData.strRes))
                    mBinding.tvGetCode.isEnabled = true
                }
            } else {
                showErrDialog(getString(R.string.err_system))
                mBinding.tvGetCode.isEnabled = true
            }
        }
    }

    private fun startCount(){
        // Runs for 60000 ms and ticks every 1000 ms. The seconds shown are millisUntilFinished /
        // 1000 % 60, so 42300 ms shows 42.
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000 % 60
                //再次檢查畫面是否存在
                if(isAdded) {
                    mBinding.tvGetCode.text = String.format(getString(R.string.login_get_code_format), seconds)
                } else {
                    // The timer stops itself once the fragment is no longer added, so it never
                    // writes to a view that is gone.
                    cancel()
                    return
                }
            }
            override fun onFinish() {
                //再次檢查畫面是否存在
                if(isAdded) {
                    mBinding.tvGetCode.setText(R.string.login_get_code)
                    mBinding.tvGetCode.isEnabled = true
                }
            }
        }.start()
    }

    companion object {
        /**
         * Takes no arguments; the country state comes from LoginInfoData when the fragment is
         * constructed.
         */
        fun newInstance(): FragmentRegister {
            return FragmentRegister()
        }
    }

    /**
     * The host supplies the title bar, the terms screens and the finish step.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)

        fun isShowTitle(isShow: Boolean)

        fun onBackPressed()

        fun toShowTerm(which: Int)

        fun finish()
    }

    /**    ------------------------ICountrySelect----------------------------------------------*/
    override fun setSelectedCountryModel(item: CountryItem) {
        // All three country fields change together, so the code shown in tvCountry matches the
        // region code later sent to the API.
        mSelectedCountryName = item.countryName
        mSelectedCountryCode = item.countryCode
        mSelectedRegionCode = item.regionCode
        mBinding.tvCountry.setText(mSelectedCountryCode)
    }
}
