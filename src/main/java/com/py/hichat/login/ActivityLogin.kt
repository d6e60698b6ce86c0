/*
 * Hosts the login and registration flow. Its fragments call back through the interfaces it
 * implements to show, hide or retitle the title bar, store registration details and swap in the
 * verification or registration-form fragment. onCreate sets up the view model and binding and
 * hides the title bar. For China users it then adds LoginFragment on first creation; for everyone
 * else it launches externalServiceCoroutine instead. showRegisterFragment forwards whatever
 * setRegistrationInfo last stored, so the call order between them matters.
 */
package com.py.hichat.login

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.call.BaseActivity
import com.py.hichat.R
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.MemberType
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.isChinaUser
import com.py.hichat.settings.about.ActivityTerm
import app.databinding.CommonTitleBinding
import app.databinding.TitleBarContentBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.register.BackPressHandler
import app.register.externalServiceCoroutine
import app.register.ForgetPasswordFragment
import app.register.LoginFragment
import app.register.LoginHost
import app.register.LoginNavigator
import app.register.RegisterFormFragment
import app.register.ScreenCloser
import app.register.ScreenFinisher
import app.session.loginPageTracker
import com.py.hichat.view_models.LoginViewModel
import app.chat.task.ClickHandler
import app.util5.ChatUtils
import util.PageState
import app.util5.VersionCheckTask

class ActivityLogin : BaseActivity(), ScreenCloser, BackPressHandler, LoginNavigator, ScreenFinisher,
    LoginHost {

    private lateinit var viewModel: LoginViewModel

    private lateinit var mTitleBinding: CommonTitleBinding
    private lateinit var mBinding: TitleBarContentBinding

    /**
     * These stay empty strings until setRegistrationInfo runs, and showRegisterFragment passes
     * them on unchanged, so calling it too early sends blank arguments.
     */
    private var regionCode = ""
    private var countryCode = ""
    private var countryName = ""
    private var phoneNum = ""
    private var verifyCode = ""
    private var regToken = ""
    var flag = true
    /** Registration types the server allows (LoginFragment.setLoginType): 1 phone, 2 e-mail, 3 both. */
    var step = 3
    /**
     * Picks the PageState constant by position (ordinal 2), so reordering the enum silently
     * changes this starting state.
     */
    private var state = PageState.values()[2]

    /**
     * The parameter shadows the field of the same name, so the field is neither read nor changed
     * here; GONE also frees the bar's layout space.
     */
    override fun setTitleVisible(flag: Boolean) {
        if (flag)
            mTitleBinding.root.visibility = View.VISIBLE
        else
            mTitleBinding.root.visibility = View.GONE
    }

    override fun setRegistrationInfo(
        regionCode: String,
        phoneNum: String,
        verifyCode: String,
        regToken: String,
        countryCode: String,
        countryName: String
    ) {
        this.regionCode = regionCode
        this.phoneNum = phoneNum
        this.verifyCode = verifyCode
        this.regToken = regToken
        this.countryCode = countryCode
        this.countryName = countryName
    }

    override fun setTitle(title: String) {
        mTitleBinding.labelText.text = title
    }

    /**
     * The choice travels as the ARG_IS_BY_PHONE argument, which the verify fragment reads back
     * when it is created.
     */
    override fun showVerifyFragment(isByPhone: Boolean) {
        val verifyFragment = ForgetPasswordFragment()
        val args = Bundle()
        args.putBoolean("ARG_IS_BY_PHONE", isByPhone)
        verifyFragment.arguments = args
        replaceFragmentWithAnimation(verifyFragment)
    }

    override fun showRegisterFragment() {
        val registerFragment = RegisterFormFragment()
        val args = Bundle()
        // These keys must stay in step with the ones RegisterFormFragment reads back.
        args.putString("ARG_REGION_CODE", regionCode)
        args.putString("ARG_COUNTRY_CODE", countryCode)
        args.putString("ARG_COUNTRY_NAME", countryName)
        args.putString("ARG_PHONE_NUM", phoneNum)
        args.putString("ARG_VERIFY_CODE", verifyCode)
        args.putString("ARG_REG_TOKEN", regToken)
        registerFragment.arguments = args
        replaceFragmentWithAnimation(registerFragment)
    }

    /**
     * The key is passed through untouched as the KEY_TERM extra; ActivityTerm decides which text
     * it maps to.
     */
    override fun openTerm(key: Int) {
        ChatUtils.startActivityWithExtras(
            this,
            ActivityTerm::class.java,
            bundleOf("KEY_TERM" to key)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Getting the model from viewModelStore keeps the same LoginViewModel instance across
        // configuration changes.
        viewModel =
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[LoginViewModel::class.java]
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        mBinding.lifecycleOwner = this
        // Valid only after setContentView above has built mBinding.
        mTitleBinding = mBinding.titleBar
        // The bar stays hidden until a fragment calls setTitleVisible(true).
        mTitleBinding.root.visibility = View.GONE
        mTitleBinding.iconImage.setOnClickListener(ClickHandler(2, this))

        if (isChinaUser) {
            // This is a static on BaseActivity, so the change is seen by every activity, not just
            // this one.
            BaseActivity.isResumed = false
            // On recreation the fragment manager restores LoginFragment itself, and adding it
            // again would stack a duplicate.
            if (savedInstanceState == null) {
                // allowStateLoss lets the commit go through, instead of throwing, if the state has
                // already been saved.
                supportFragmentManager.commit(allowStateLoss = true) {
                    add(R.id.frame_container, LoginFragment())
                }
            }
        } else {
            lifecycleScope.launch { externalServiceCoroutine(this@ActivityLogin) }
        }

        // Runs on this activity's lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { VersionCheckTask(this@ActivityLogin).execute() }


        // isBlank treats an empty or whitespace-only memberId as not logged in; the tracker runs
        // in viewModelScope, so it survives rotation and ends when the view model is cleared.
        if (!LoginInfoData.memberId.isBlank() && ProfileMyData.memberType != MemberType.Unknown.type) {
            viewModel.viewModelScope.launch { loginPageTracker() }
        }
    }
}
