/*
 * Finishes a registration: it sends the register request off the main thread, and on a 200
 * response turns the returned data into the signed-in session, stores the account details the user
 * entered, starts background follow-up work and shows a success dialog. A non-200 code or an empty
 * response ends in a message dialog instead. The fragment supplies the input fields and the
 * lifecycle scope, and its isAdded check guards every UI step after the request.
 */
package app.register

import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.login.ActivityLogin
import com.py.hichat.models.LoginInfo
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ProfileMyData
import com.py.hichat.util.UtilSavedSettings
import app.util5.DialogBuilder
import app.firebase.AnalyticsHolder
import app.util5.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.AppUtils

suspend fun loginSuccessCoroutine(fragment: RegisterFormFragment) {

    // request
    val result = withContext(Dispatchers.IO) {

        registerRequest(fragment)

    }

    // If the fragment was detached while the request ran, nothing below runs, including dismissing
    // the dialog and enabling the text view again at the end.
    if (!fragment.isAdded) return

    fragment.dismissDialog()

    // An empty result is treated as a network failure and is not parsed.
    if (result.length > 0) {
        val res = AppUtils.parseJson(
            ResponseBean::class.java,
            result
        ) as ResponseBean
        if (res.code == 200) {
            // These are read before the profile is cleared and refilled below, so the tracking
            // call uses the values held when the response arrived; a blank id or a type of -1
            // skips tracking.
            val enrollTo = LoginInfoData.memberId
            val type = ProfileMyData.memberType
            if (enrollTo.isNotBlank() && type != -1) {
                // Tracking runs in its own coroutine, so a slow or failed call does not hold up
                // the login steps below, and its result changes nothing.
                fragment.lifecycleScope.launch {

                    val registerResult = withContext(Dispatchers.IO) {
                        AppGlobals.apiClient.trackEvent("register", "register", enrollTo, type)
                    }
                    if (registerResult.length > 0 &&
                        (AppUtils.parseJson(
                            ResponseBean::class.java,
                            registerResult
                        ) as ResponseBean).code == 200
                    ) {
                        // track event: register_success
                    }

                }
            }

            // res.data is serialised back to JSON and parsed again so that the untyped payload
            // becomes a LoginInfo.
            val data = AppUtils.parseJson(
                LoginInfo::class.java,
                Gson().toJson(res.data)
            ) as LoginInfo
            // Clearing before setValues stops fields from an earlier profile from carrying over
            // into the new session.
            ProfileMyData.clearValues()
            data.setValues()
            LoginInfoData.isGuest = false
            UtilSavedSettings.setLanded()

            AnalyticsHolder.getAnalytics().logEvent(FirebaseAnalytics.Event.SIGN_UP, null)

            // saved login account info
            LoginInfoData.savedLoginAcc =
                if ((fragment.listener as ActivityLogin?)?.flag!!) {
                    fragment.phoneNum.trim()
                } else {
                    ""
                }
            // Together with the account above, the listener's flag picks the account kind: when
            // true the phone number is saved and the mail field is blank, when false the reverse,
            // so only one of the two saved fields holds a value.
            LoginInfoData.savedLoginMail =
                if (!(fragment.listener as ActivityLogin?)?.flag!!) {
                    fragment.binding.nameField.text.toString().trim()
                } else {
                    ""
                }
            LoginInfoData.savedLoginCountry = fragment.countryCode
            LoginInfoData.savedLoginRegionCode = fragment.regionCode
            LoginInfoData.savedLoginCountryName = fragment.countryName

            // original login account info
            LoginInfoData.oriLoginAcc =
                if ((fragment.listener as ActivityLogin?)?.flag!!) {
                    // Unlike the saved fields, the original account always holds whichever value
                    // the flag selects, either the phone number or the name field.
                    fragment.phoneNum.trim()
                } else {
                    fragment.binding.nameField.text.toString().trim()
                }
            LoginInfoData.oriCountry = fragment.countryCode
            LoginInfoData.oriRegionCode = fragment.regionCode
            LoginInfoData.oriCountryName = fragment.countryName

            // LoginStateSetter with 2 is cast to a suspend block and run on the IO dispatcher
            // inside the fragment's scope, so it is cancelled if the fragment is destroyed first.
            fragment.lifecycleScope.launch {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, LoginStateSetter(2, null) as suspend CoroutineScope.() -> Any?)
            }

            // initCoroutine needs both a push token and a login token; it runs in a new MainScope
            // that is not tied to the fragment and is not cancelled here.
            if (UtilSavedSettings.pushToken2.isNotBlank() && LoginInfoData.token.isNotBlank()) {
                MainScope().launch {
                    initCoroutine()
                }

            }

            val dialogBuilder = DialogBuilder(fragment.requireActivity())
            dialogBuilder.iconType = 2
            dialogBuilder.setTitle(R.string.reg_success_title)
            dialogBuilder.cancelable = false
            dialogBuilder.message = fragment.getString(R.string.reg_success_tips)
            // The done button hands control to RegisterFormClickListener with position 4.
            dialogBuilder.setPositiveButton(R.string.done, RegisterFormClickListener(fragment, 4))
            dialogBuilder.show()

        } else {
            fragment.showMessageDialog(fragment.getString(res.strRes))
        }

    } else {
        fragment.showMessageDialog(fragment.getString(R.string.error_network_failed))
    }

    // Reached on success and on both failure branches, so the text view is enabled again whatever
    // the response was.
    fragment.binding.textView.isEnabled = true


}
