/*
 * Screen for changing the account password, with old, new and confirm fields, a verification-code
 * field and a button to request a code. Edits to any of the four fields recompute whether the
 * commit button is enabled. A commit first compares the new and confirm passwords, then checks the
 * old password's format, and only then sends the update request on an IO thread. Replies are JSON
 * parsed into ResponseBean and split on code 200, 401 or anything else. The host activity must
 * implement OnFragmentInteractionListener, which supplies the title and the finish callback.
 */
package com.py.hichat.settings.pwd

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.qy.hailiao.databinding.FragmentPwdUpdateBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentPwdUpdate : BaseFragment() {

    companion object {
        fun newInstance() = FragmentPwdUpdate()
    }

    /**
     * Set in onAttach and cleared in onDetach; every use is a safe call, so a callback that
     * arrives after detach does nothing.
     */
    private var mListener: OnFragmentInteractionListener? = null

    private lateinit var mBinding: FragmentPwdUpdateBinding

    /**
     * True means the field is masked; each eye click flips one flag and passes it to
     * setEditTextState with that field and its icon.
     */
    private var mIsMaskedPwdOri = true
    private var mIsMaskedPwdNew = true
    private var mIsMaskedPwdConfirm = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without the interface fails at once, not later at the first
        // callback.
        mListener = if (context is OnFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Runs after onAttach, so the listener is already set when the title is pushed to the
        // host.
        mListener?.setTitle(getString(R.string.pwd_update_title))
        mBinding = FragmentPwdUpdateBinding.inflate(inflater, container, false)

        // One shared watcher, so an edit in any field re-evaluates the button from the current
        // text of all the fields.
        mBinding.etPwdOri.addTextChangedListener(emptyWatcher)
        mBinding.etPwdNew.addTextChangedListener(emptyWatcher)
        mBinding.etPWDConfirm.addTextChangedListener(emptyWatcher)
        mBinding.etVerifyCode.addTextChangedListener(emptyWatcher)

        // When focus leaves a password field, UtilTools restyles the field's container from its
        // contents.
        mBinding.etPwdOri.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                UtilTools.setEditTextPasswordBackground(
                    requireContext(),
                    mBinding.etPwdOri,
                    mBinding.rlOriPwd
                )
            }
        }

        mBinding.etPwdNew.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                UtilTools.setEditTextPasswordBackground(
                    requireContext(),
                    mBinding.etPwdNew,
                    mBinding.rlNewPwd
                )
            }
        }

        mBinding.etPWDConfirm.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                UtilTools.setEditTextPasswordBackground(
                    requireContext(),
                    mBinding.etPWDConfirm,
                    mBinding.rlNewPwdConfirm
                )
            }
        }

        mBinding.imgPwdOriEye.setOnClickListener {
            mIsMaskedPwdOri = !mIsMaskedPwdOri
            setEditTextState(mBinding.etPwdOri, mIsMaskedPwdOri, mBinding.imgPwdOriEye)
        }

        mBinding.imgPwdNewEye.setOnClickListener {
            mIsMaskedPwdNew = !mIsMaskedPwdNew
            setEditTextState(mBinding.etPwdNew, mIsMaskedPwdNew, mBinding.imgPwdNewEye)
        }

        mBinding.imgPwdConfirmEye.setOnClickListener {
            mIsMaskedPwdConfirm = !mIsMaskedPwdConfirm
            setEditTextState(mBinding.etPWDConfirm, mIsMaskedPwdConfirm, mBinding.imgPwdConfirmEye)
        }

        // The order matters: a new/confirm mismatch stops the commit before the old password's
        // format is checked, and a format error stops it before any network call.
        mBinding.tvCommit.setOnClickListener {
            if (checkInputData()) {
                if (!UtilTools.isPwdValid(mBinding.etPwdOri.text.toString().trim())) {
                    mBinding.rlOriPwd.background =
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.bg_edittext_input_error
                        )
                    showMsg(getString(R.string.err_pwd_format))

                } else {
                    val oldPWD = mBinding.etPwdOri.text.toString()
                    // The new password is trimmed before it is sent, so "abcd " is sent as "abcd".
                    val newPWD = mBinding.etPwdNew.text.toString().trim()
                    updatePwdAPI(oldPWD, newPWD)
                }
            }
        }

        mBinding.tvGetCode.setOnClickListener { getAuthCodeAPI() }

        return mBinding.root
    }

    /**
     * 檢查新密碼與確認密碼是否一致
     */
    private fun checkInputData(): Boolean {
        // Compared without trimming, so "abcd" and "abcd " count as different, and both containers
        // get the error background.
        val newPwd = mBinding.etPwdNew.text.toString()
        val confirmPwd = mBinding.etPWDConfirm.text.toString()

        if (newPwd != confirmPwd) {
            mBinding.rlNewPwd.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_edittext_input_error
            )
            mBinding.rlNewPwdConfirm.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_edittext_input_error
            )
            showMsg(getString(R.string.register_pwd_not_equal))
            return false
        }
        return true
    }

    /**
     * 編輯欄位監聽
     */
    private val emptyWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // Enabled only when isAllFilled accepts the three password fields and each holds at
            // least 4 characters; for example, old "1234", new "abc" and confirm "abc" leave it
            // disabled. Edits to the verification-code field also run this, but its text is not
            // part of the condition.
            mBinding.tvCommit.isEnabled = isAllFilled(
                mBinding.etPwdOri.text, mBinding.etPwdNew.text, mBinding.etPWDConfirm.text
            ) && mBinding.etPwdOri.text.toString().length >= 4 && mBinding.etPwdNew.text.toString().length >= 4 && mBinding.etPWDConfirm.text.toString().length >= 4
        }
    }


    /**
     * 更新密碼API
     */
    private fun updatePwdAPI(oldPwd: String, newPwd: String) {
        // The loading indicator is dismissed once the request returns, before any branch on the
        // result.
        showLoading()
        // This scope is separate from the view lifecycle, so the request and the stored-password
        // update finish even after the user leaves.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.updatePassword(oldPwd, newPwd)
            }
            disLoading()
            // An empty reply is treated as a system error and not parsed.
            if (result.isNotEmpty()) {
                val responseBean = Gson().fromJson(result, ResponseBean::class.java)
                if (responseBean.code == 200) {
                    // The saved biometric password is replaced only when the biometric account is
                    // the account that originally logged in, so biometric login keeps working with
                    // the new password.
                    if (BioLoginData.bioAccount == LoginInfoData.oriLoginAcc) {
                        BioLoginData.bioLoginPWD = newPwd
                    }
                    // Not cancelled with the view, so the saved password above is kept; the
                    // dialog needs the fragment still added.
                    if (!isAdded) return@launch

                    WarningDialogFragment.Builder(requireActivity())
                        .setCancelable(false)
                        .setType(WarningDialogFragment.Type.SUCCESS)
                        .setContent(R.string.update_pwd_success)
                        .setPositiveButton(
                            R.string.common_ok
                        ) { mListener?.finish() }
                        .show()

                } else if (responseBean.code == 401) {
                    // A 401 reply closes the host without a dialog.
                    mListener?.finish()

                } else {
                    if (!isAdded) return@launch
                    // strRes is a string resource id carried in the parsed response.
                    showErrDialog(getString(responseBean.strRes))
                }
            } else {
                if (!isAdded) return@launch
                showErrDialog(getString(R.string.err_system))
            }
        }
    }


    /**
     * 取得驗證碼
     */
    private fun getAuthCodeAPI() {
        showLoading()
        // Tied to the view lifecycle and cancelled when the view is destroyed, so unlike the
        // update request it needs no isAdded checks.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                // The code is requested for the profile's stored email.
                UtilAPI.getAuthCode(ProfileMyData.email, false)
            }
            disLoading()
            if (result.isNotEmpty()) {
                val responseBean = Gson().fromJson(result, ResponseBean::class.java)
                if (responseBean.code == 200) {
                    showMsg(getString(R.string.pwd_update_verify_hint))

                } else if (responseBean.code == 401) {
                    mListener?.finish()

                } else {
                    showErrDialog(getString(responseBean.strRes))
                }
            } else {
                showErrDialog(getString(R.string.err_system))
            }
        }
    }

    /**
     * Callbacks the host activity must provide: a title setter, finish, and back-press handling.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun finish()
        fun onBackPressed()
    }
}
