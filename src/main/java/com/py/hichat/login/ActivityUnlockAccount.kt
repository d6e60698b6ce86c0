/*
 * Screen for unlocking an account. It reads the account, region and phone-or-email choice from
 * intent extras, falling back to empty, "CN" and true. That choice picks the counter label's text.
 * Clicks on the title icon, subtitle and title go to UnlockClickListener instances told apart by
 * an integer tag, and SwitchTextWatcher follows the edit field. The state is exposed as plain Java
 * fields.
 */
package com.py.hichat.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import com.py.hichat.R
import app.databinding.EditFormBinding
import app.databinding.CommonTitleBinding
import feedback.SwitchTextWatcher
import app.register.UnlockClickListener

class ActivityUnlockAccount : BaseActivity() {

    lateinit var mBinding: EditFormBinding
    private lateinit var mTitleBinding: CommonTitleBinding

    /**
     * Built when the activity is constructed, before onCreate has set mBinding.
     */
    private val textWatcher = SwitchTextWatcher(2, this)

    @JvmField var account = ""
    @JvmField var region = "CN"
    @JvmField var isByPhone = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_unlock_account)
        mTitleBinding = mBinding.titleBinding
        mTitleBinding.labelText.setText(R.string.unlock_account)
        mTitleBinding.iconImage.setOnClickListener(UnlockClickListener(this, 0))
        mBinding.editField.addTextChangedListener(textWatcher)

        // With no extras, the field defaults stay; with extras, any missing key falls back to the
        // same defaults.
        val extra = intent.extras
        if (extra != null) {
            account = extra.getString("KEY_ACCOUNT", "")
            region = extra.getString("KEY_REGION", "CN")
            isByPhone = extra.getBoolean("KEY_IS_BY_PHONE", true)
        }

        mBinding.counterView.setText(if (isByPhone) R.string.find_by_phone_number else R.string.reset_by_email)
        mBinding.subtitleView.setOnClickListener(UnlockClickListener(this, 1))
        mBinding.titleView.setOnClickListener(UnlockClickListener(this, 2))
    }
}
