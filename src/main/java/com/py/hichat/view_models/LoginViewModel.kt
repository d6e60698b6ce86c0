/*
 * Drives a login form: login reads the two-way bound fields, checkInputData validates them, and
 * loginAPI then calls the sign-on endpoint on the IO dispatcher. The JSON reply is parsed with
 * Gson, and the outcome goes out through LiveData as a success flag, a disabled-account text, a
 * server string resource, or a system-error toast. On success a separate device-token binding
 * request is also started. isEnabled stays false from the start of the request until its reply has
 * been handled.
 */
package com.py.hichat.view_models

import android.util.Log
import androidx.core.util.PatternsCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LoginInfo
import com.py.hichat.models.ModelDevice
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilErrorCode
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : ViewModel() {
    /* input */
    var mEmailAddress: ObservableField<String>? = ObservableField("")
    var mPassword: ObservableField<String>? = ObservableField("")
    var mAuthCode: ObservableField<String>? = ObservableField("")

    /**
     * Cleared by login before a request and set back to true at the end of loginAPI's coroutine,
     * whatever the outcome.
     */
    var isEnabled: ObservableField<Boolean>? = ObservableField(true)
    var isAgreed: ObservableField<Boolean>? = ObservableField(false)

    /* output */

    private val _loginSuccess = MutableLiveData<Boolean>()
    val loginSuccess: LiveData<Boolean>
        get() = _loginSuccess

    private val _isShowLoading = MutableLiveData<Boolean>()
    val isShowLoading: LiveData<Boolean>
        get() = _isShowLoading

    /**
     * Holds the response data as text for a disabled account, reached by a 401 carrying the fixed
     * phrase or by the user-disabled error code.
     */
    val _msgLockAcc = MutableLiveData<String>()
    val msgLockAcc: LiveData<String>
        get() = _msgLockAcc

    /**
     * Both carry string resource ids: _msg takes the server's strRes, while _toastMsg covers local
     * validation failures and empty replies.
     */
    val _msg = MutableLiveData<Int>()
    val msg: LiveData<Int>
        get() = _msg

    val _toastMsg = MutableLiveData<Int>()
    val toastMsg: LiveData<Int>
        get() = _toastMsg

    private var userMutableLiveData : MutableLiveData<LoginInfo> =
        MutableLiveData<LoginInfo>()

    private val _isMasked = MutableLiveData<Boolean>()
    val isMasked: LiveData<Boolean>
        get() = _isMasked

    init {
        // Starting at true lets setMasked's !! succeed on the first call; each call then flips the
        // value.
        _isMasked.value = true
    }

    fun setMasked() {
        _isMasked.value = !_isMasked.value!!
    }

    fun login() {
        // Each !! throws if the field holder or its content is null; all three start as empty
        // strings.
        val mail = mEmailAddress?.get()!!
        val pwd = mPassword?.get()!!
        val authCode = mAuthCode?.get()!!

        if (checkInputData(mail, pwd, authCode)) {
            isEnabled?.set(false)
            // The fields are read again here instead of reusing mail, pwd and authCode.
            loginAPI(mEmailAddress?.get()!!, mPassword?.get()!!, mAuthCode?.get()!!)
        }
    }

    private fun loginAPI(mail: String, pwd: String, authCode: String) {
        _isShowLoading.value = true
        // A new scope per call that is not tied to viewModelScope, so clearing the ViewModel does
        // not cancel this request.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.ssoLogin(mail, pwd, authCode)
            }
            _isShowLoading.value = false
            // An empty reply counts as a failed call and shows the system-error toast.
            if (result.isNotEmpty()) {
                val gson: Gson = Gson()
                val response = gson.fromJson(result, ResponseBean::class.java)

                if (response.code == 200) {

                    // Binding runs in its own coroutine and is not awaited, so success is reported
                    // whatever its outcome.
                    bindDeviceToken()

                    // Round-trips response.data through JSON to build a LoginInfo; setValues runs
                    // before observers receive it.
                    var jsonString: String = gson.toJson(response.data)
                    var loginInfo : LoginInfo = gson.fromJson(jsonString, LoginInfo::class.java)
                    loginInfo.setValues()

                    userMutableLiveData.value = loginInfo
                    Log.e("userMutableLiveData", userMutableLiveData.value.toString())
                    _loginSuccess.value = true
                } else if (response.code == 401) {
                    // A 401 is treated as a locked account only when the serialized data contains
                    // this fixed phrase; otherwise it shows strRes.
                    if (gson.toJson(response.data).toString().contains("账号已被禁用")){
                        _msgLockAcc.value = response.data.toString()
                    }else{
                        _msg.value = response.strRes
                    }
                    _loginSuccess.value = false
                } else if (response.code == UtilErrorCode.MESSAGE_USER_DISABLED.code) {
                    _msgLockAcc.value = response.data.toString()
                    _loginSuccess.value = false
                } else {
                    _msg.value = response.strRes
                    _loginSuccess.value = false
                }
            } else {
                _toastMsg.value = R.string.err_system
                _loginSuccess.value = false
            }
            isEnabled?.set(true)
        }
    }

    private fun bindDeviceToken(){
        // Skipped when no push token is saved; the call's result is not used.
        if(UtilSavedSettings.PushToken.isNotBlank()) {
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                withContext(Dispatchers.IO) {
                    UtilAPI.bindDeviceToken(
                        ModelDevice.androidId,
                        UtilSavedSettings.PushToken
                    )
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, posting one toast. For example, "a@b"
     * with a blank password yields only err_not_input. authCode is never checked.
     */
    private fun checkInputData(email: String, password: String, authCode: String): Boolean {
        if (email.isBlank() || password.isBlank()) {
            _toastMsg.value = R.string.err_not_input

            return false
        }

        if (!isEmailValid(email)) {
            _toastMsg.value = R.string.err_mail_format

            return false
        }

        if (!UtilTools.isPwdValid(password)) {
            _toastMsg.value = R.string.err_pwd_format
            return false
        }

        /* term of agreement checked */
        if (isAgreed?.get() == false) {
            _toastMsg.value = R.string.term_agreement_not_checked

            return false
        }

        return true
    }

    private fun isEmailValid(emailID: String): Boolean {
        // matches requires the whole string to fit the email pattern, not just a substring.
        return PatternsCompat.EMAIL_ADDRESS.matcher(emailID).matches()
    }
}
