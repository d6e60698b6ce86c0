/*
 * Shows a forgotten-password form in phone or e-mail mode and asks the server for a reset code.
 * onAttach takes the host as LoginNavigator, onCreate reads the mode from the fragment arguments,
 * and onCreateView inflates the binding, fills in the saved country and account, and attaches
 * listeners that each get this fragment and an index. onCountryPicked and requestReset both use
 * mBinding, so they depend on onCreateView having run first. requestReset does the network work
 * off the main thread, then either starts a countdown timer or re-enables the action button.
 */
package app.register

import android.content.Context
import android.util.Log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FormBindingBase
import com.py.hichat.R
import app.call.BaseChatFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.CountryItem
import com.py.hichat.models.LoginInfoData
import feedback.SwitchTextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timer.VerifyCodeCountDownTimer
import app.util2.AppUtils

class ForgetPasswordFragment : BaseChatFragment(), CountryPicker {
    private var listener: LoginNavigator? = null
    var phoneEnabled: Boolean = true
    var mailEnabled: Boolean = true
    lateinit var mBinding: FormBindingBase
    private val textWatcher: SwitchTextWatcher

    /**
     * These three start from the saved login values when the fragment is constructed;
     * onCountryPicked replaces them later.
     */
    var countryCode: String? = LoginInfoData.savedLoginCountry
    @JvmField var regionCode: String? = LoginInfoData.savedLoginRegionCode
    var countryName: String? = LoginInfoData.savedLoginCountryName
    @JvmField var isByPhone: Boolean = true


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is LoginNavigator) {
            listener = context
        } else {
            // The host activity must implement LoginNavigator; attaching to any other host
            // fails immediately.
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Without arguments, or without this key, the fragment stays in phone mode.
            isByPhone = it.getBoolean(ARG_IS_BY_PHONE, true)
            Log.d("isByPhone", isByPhone.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        listener?.setTitleVisible(true)
        listener?.setTitle(getString(R.string.forget_pwd_title))
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_forget_pwd, container, false)
        // Phone mode shows bottomLayout and hides footerLayout; e-mail mode does the reverse.
        mBinding.footerLayout.visibility = if (isByPhone) View.GONE else View.VISIBLE
        mBinding.bottomLayout.visibility = if (isByPhone) View.VISIBLE else View.GONE

        // All five fields share one watcher instance, created in the init block.
        mBinding.nameEdit.addTextChangedListener(textWatcher)
        mBinding.phoneEdit.addTextChangedListener(textWatcher)
        mBinding.addressEdit.addTextChangedListener(textWatcher)
        mBinding.emailEdit.addTextChangedListener(textWatcher)
        mBinding.passwordEdit.addTextChangedListener(textWatcher)



        mBinding.nameEdit.onFocusChangeListener = ForgetPasswordFocusListener(this, 0)
        mBinding.phoneEdit.onFocusChangeListener = ForgetPasswordFocusListener(this, 1)


        mBinding.addressEdit.onFocusChangeListener = ForgetPasswordFocusListener(this, 2)
        mBinding.emailEdit.onFocusChangeListener = ForgetPasswordFocusListener(this, 3)
        mBinding.passwordEdit.onFocusChangeListener = ForgetPasswordFocusListener(this, 4)


        mBinding.iconView.setOnClickListener(ActionClickListener(this, 0))
        mBinding.closeView.setOnClickListener(ActionClickListener(this, 1))
        // No usable saved country: fall back to +86 / CN with an empty phone field
        if (countryCode == "other") {
            mBinding.subtitleView.text = "+86"
            // countryCode itself stays "other" until a country is picked; only the displayed code
            // and regionCode change here.
            regionCode = "CN"
            mBinding.phoneEdit.setText("")
        } else {
            mBinding.subtitleView.text = countryCode
            mBinding.phoneEdit.setText(LoginInfoData.savedLoginAcc)
            mBinding.nameEdit.setText(LoginInfoData.savedLoginMail)
        }

        mBinding.headerLayout.setOnClickListener(ActionClickListener(this, 2))
        mBinding.actionView.setOnClickListener(ActionClickListener(this, 3))
        mBinding.titleView.setOnClickListener(ActionClickListener(this, 4))

        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the host here turns later listener?. calls into no-ops.
        listener = null
    }


    /**
     * mBinding is lateinit, so a call before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override fun onCountryPicked(item: CountryItem) {
        regionCode = item.regionCode
        countryCode = item.countryCode
        countryName = item.countryName
        mBinding.subtitleView.text = countryCode
    }


    init {
        // An init block runs during construction, so the watcher exists before onCreateView
        // attaches it.
        textWatcher = SwitchTextWatcher(4, this)
    }

    fun requestReset(email: String?) {
        // The button stays disabled while the request runs, which blocks a second request.
        mBinding.actionView.isEnabled = false
        showProgressDialog()
        // The coroutine starts on the main thread, waits for the IO work, and resumes on the main
        // thread before touching views; email must not be null.
        CoroutineScope(Dispatchers.Main).launch {
            // SecondaryPhoneFormatter asks for a reset code by phone or by e-mail.
            @Suppress("UNCHECKED_CAST")
            val result = withContext(
                Dispatchers.IO,
                SecondaryPhoneFormatter(this@ForgetPasswordFragment, email!!, null) as suspend CoroutineScope.() -> String
            )

            // If the fragment was removed while waiting, no view is touched and the button is not
            // re-enabled.
            if (isAdded) {
                dismissDialog()
                // An empty response counts as a network failure.
                if (result.isNotEmpty()) {
                    val bean = AppUtils.parseJson(ResponseBean::class.java, result) as ResponseBean?
                    if (bean!!.code == 200) {
                        val msg = if (isByPhone) getString(R.string.sms_sent) else getString(R.string.msg_unlock_account_mail)
                        showToast(msg)
                        VerifyCodeCountDownTimer(2, this@ForgetPasswordFragment).start()
                    } else {
                        // On any other code, the message comes from the bean's string resource and
                        // the user may try again.
                        showToast(getString(bean.strRes))
                        mBinding.actionView.isEnabled = true
                    }
                } else {
                    showMessageDialog(getString(R.string.error_network_failed))
                    mBinding.actionView.isEnabled = true
                }
            }

        }
    }

    companion object {
        /**
         * This is the arguments key that onCreate reads to choose phone or e-mail mode.
         */
        private const val ARG_IS_BY_PHONE = "ARG_IS_BY_PHONE"
    }
}
