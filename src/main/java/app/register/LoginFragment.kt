package app.register

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.call.BaseChatFragment
import app.chat.tasks.CheckedChangeListener
import app.chat.tasks.TabSelectListener
import app.databinding.FragmentLoginCnBinding
import app.util5.AppGlobals
import app.util5.ChatUtils
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.login.ActivityUnlockAccount
import com.py.hichat.models.BioLoginData
import com.py.hichat.models.CountryItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.launch

/**
 * The login form hosted by ActivityLogin: phone + password (tab 0), e-mail + password (tab 1) and
 * phone + SMS code (tab 2), biometric login, and the ways on to register, reset and unlock.
 * LoginClickListener, LoginResultHandler and PhoneLoginResultHandler do the work for each view.
 */
class LoginFragment : BaseChatFragment(), CountryPicker {
    lateinit var mBinding: FragmentLoginCnBinding
    var listener: LoginHost? = null
    var mActivity: Activity? = null

    var isByPhone = true
    var isLoginPwd = true
    @set:JvmName("setLoginTypeValue")
    var loginType = 0
    var pageType = 0
    var unlockType = 0
    val mailUnlockType = 1
    var isUnlockFlag = true
    var rememberLogin = UtilSavedSettings.isSavedAccount

    @JvmField var regionCode: String = LoginInfoData.savedLoginRegionCode
    var countryCode: String = LoginInfoData.savedLoginCountry
    var countryName: String = LoginInfoData.savedLoginCountryName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginHost) {
            listener = context
            mActivity = context as Activity
        } else {
            throw RuntimeException("$context must implement LoginHost")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        mActivity = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        listener?.setTitleVisible(false)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_cn, container, false)

        // Tab 0 phone + password, tab 1 e-mail + password, tab 2 phone + SMS code.
        // TabSelectListener reads the way in from each tab's id.
        for ((id, text) in intArrayOf(R.string.find_by_phone_number, R.string.login_mail, R.string.login_get_code).withIndex()) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(text).setId(id))
        }
        mBinding.tabLayout.addOnTabSelectedListener(TabSelectListener(4, this))
        mBinding.linearLayout2.visibility = View.GONE
        mBinding.switchButton.isChecked = rememberLogin
        mBinding.switchButton.setOnCheckedChangeListener(CheckedChangeListener(CheckedChangeListener.REMEMBER_LOGIN, this))

        mBinding.textView2.setOnClickListener(LoginClickListener(this, 2))
        mBinding.textView3.setOnClickListener(LoginClickListener(this, 1))
        mBinding.textView4.setOnClickListener(LoginClickListener(this, 4))
        mBinding.textView6.setOnClickListener(LoginClickListener(this, 12))
        mBinding.textView7.setOnClickListener(LoginClickListener(this, 3))
        mBinding.textView5.setOnClickListener(LoginClickListener(this, 8))
        mBinding.textView8.setOnClickListener(LoginClickListener(this, 13))
        mBinding.textView9.setOnClickListener(LoginClickListener(this, 14))
        mBinding.cardView.setOnClickListener(LoginClickListener(this, 9))
        mBinding.imageView.setOnClickListener(LoginClickListener(this, 15))

        // The saved account goes back into the field of the way it was entered.
        mBinding.editText3.setText(LoginInfoData.savedLoginAcc)
        mBinding.editText.setText(LoginInfoData.savedLoginMail)
        mBinding.textView5.text = countryCode
        refreshLoginState()

        lifecycleScope.launch { LoginTypeCheck(this@LoginFragment) }
        return mBinding.root
    }

    /** Registration types from the server: 1 phone only, 2 mail only, anything else both. */
    fun setLoginType(type: Int) {
        (listener as? com.py.hichat.login.ActivityLogin)?.step = type
    }

    /** Switches the form to the e-mail tab with that address (the fingerprint login of an e-mail account). */
    fun useMailAccount(mail: String) {
        mBinding.tabLayout.getTabAt(1)?.select()
        mBinding.editText.setText(mail)
    }

    /** true shows the password row, false the SMS-code row. */
    fun setPasswordMode(isPassword: Boolean) {
        isLoginPwd = isPassword
        refreshLoginState()
    }

    /** The biometric login (a stored phone and password) is offered on the phone + password tab only. */
    fun updatePasswordVisibility(show: Boolean) {
        mBinding.cardView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows the rows of the current way in: the password row (mLayout5) or the code row (mLayout1). */
    fun refreshLoginState() {
        mBinding.relativeLayout2.visibility = if (isLoginPwd) View.VISIBLE else View.GONE
        mBinding.linearLayout.visibility = if (isLoginPwd) View.GONE else View.VISIBLE
        mBinding.editText3.inputType =
            if (regionCode.lowercase() == "other") InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
    }

    override fun onCountryPicked(countryItem: CountryItem) {
        regionCode = countryItem.regionCode
        countryCode = countryItem.countryCode
        countryName = countryItem.countryName
        mBinding.textView5.text =
            if (regionCode.lowercase() == "other") countryItem.countryName else countryCode
        refreshLoginState()
    }

    fun showErrorDialog(msg: String) {
        val dialogBuilder = DialogBuilder(requireActivity())
        dialogBuilder.cancelable = true
        dialogBuilder.iconType = 2
        dialogBuilder.title = msg
        dialogBuilder.setPositiveButton(R.string.ok, null)
        dialogBuilder.show()
    }

    /**
     * The account is locked: offer the unlock screen for the way the user logged in. LoginClickListener
     * 3 reads unlockType against the tab (loginType, TabSelectListener 4: 0 phone, 1 e-mail, 2 SMS
     * code): 0 is a password login's lock (not on the code tab), mailUnlockType a code login's (not
     * on the e-mail tab).
     */
    fun showLockDialog() {
        unlockType = if (isLoginPwd) 0 else mailUnlockType
        val dialogBuilder = DialogBuilder(requireActivity())
        dialogBuilder.cancelable = true
        dialogBuilder.iconType = 2
        dialogBuilder.title =
            getString(if (isByPhone) R.string.msg_unlock_account_phone else R.string.msg_unlock_account_mail)
        dialogBuilder.setPositiveButton(R.string.ok, LoginClickListener(this, 3))
        dialogBuilder.show()
    }

    fun openUnlockAccount() {
        val bundle = Bundle()
        bundle.putString("KEY_REGION", regionCode)
        bundle.putString("KEY_ACCOUNT", if (isByPhone) mBinding.editText3.text.toString() else mBinding.editText.text.toString())
        bundle.putBoolean("KEY_IS_BY_PHONE", isByPhone)
        ChatUtils.startActivityWithExtras(requireContext(), ActivityUnlockAccount::class.java, bundle)
    }

    /** Logged in: bind the push token, then load the profile and go on to the main screen. */
    fun showLoginSuccess() {
        if (UtilSavedSettings.pushToken.isNotBlank()) {
            lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                AppGlobals.apiClient.bindDeviceToken(com.py.hichat.models.ModelDevice.androidId, UtilSavedSettings.pushToken)
            }
        }
        lifecycleScope.launch { NavigateHome(this@LoginFragment) }
    }

    fun ProfileRequest(): String = AppGlobals.apiClient.getMyProfile()

    fun saveLoginInfo(account: String, countryCode: String, regionCode: String, countryName: String, email: String) {
        LoginInfoData.oriLoginAcc = account.ifEmpty { email }
        LoginInfoData.oriCountry = countryCode
        LoginInfoData.oriRegionCode = regionCode
        LoginInfoData.oriCountryName = countryName
        if (rememberLogin) {
            LoginInfoData.savedLoginAcc = account
            LoginInfoData.savedLoginMail = email
            LoginInfoData.savedLoginCountry = countryCode
            LoginInfoData.savedLoginRegionCode = regionCode
            LoginInfoData.savedLoginCountryName = countryName
        } else {
            LoginInfoData.savedLoginAcc = ""
            LoginInfoData.savedLoginMail = ""
        }
    }

    /** A biometric login that the server refused forgets the stored account. */
    fun clearBioAccount(account: String) {
        if (account == BioLoginData.bioAccount) {
            BioLoginData.clearValues()
        }
    }
}
