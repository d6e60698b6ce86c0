/*
 * Logs in as a guest by device id, then loads the profile. It reports progress through loading,
 * success through loginEvent and failures through messageEvent. The login POST runs on
 * Dispatchers.IO. A code of 200 applies the login info, marks the session as guest and launches
 * the profile request in viewModelScope. loading stays true until one of these ends: the profile
 * step, a non-200 login code, or an empty login response.
 */
package app.session

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.util5.ApiService
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.LoginInfo
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.models.ModelProfileMy
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.util2.AppUtils

suspend fun GuestViewModel.loginFlow() {
    // Cleared once the profile request finishes or the login fails.
    loading.value = true

    // login
    val response = withContext(Dispatchers.IO) {
        var response = ""
        try {
            val param = JSONObject()
            param.put("deviceId", ModelDevice.androidId)
            param.put("deviceName", Build.MODEL)
            // deviceType is sent as the string "2", not as a number.
            param.put("deviceType", 2.toString())
            param.put("version", "2")

            response = ApiService.sendRequest("/sso/loginByDeviceId", "POST", param.toString(), "")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        response
    }

    if (response.isNotEmpty()) {
        val result = AppUtils.parseJson(ResponseBean::class.java, response)
        val code = result.code

        if (code == 200) {
            // result.data is serialized back to JSON and parsed as LoginInfo, and setValues is
            // applied before the profile request is made.
            val loginInfo = AppUtils.parseJson(LoginInfo::class.java, Gson().toJson(result.data))
            loginInfo.setValues()

            LoginInfoData.isGuest = true

            viewModelScope.launch {
                // profile
                val response = withContext(Dispatchers.IO) {
                    profileRequest()
                }

                if (response.isNotEmpty()) {
                    val result = AppUtils.parseJson(ResponseBean::class.java, response)
                    val code = result.code

                    if (code == 200) {
                        val profile = AppUtils.parseJson(ModelProfileMy::class.java, Gson().toJson(result.data))
                        profile.setValues()

                        loginEvent.emit(Unit)
                    } else {
                        messageEvent.emit(result.strRes)
                    }
                } else {
                    // An empty profile response, including one left empty by a caught exception,
                    // emits the same fixed id as an empty login response.
                    messageEvent.emit(2131951902)
                }
                // loading is cleared inside the launched coroutine, so it can stay true after
                // loginFlow itself has returned, until the profile step completes.
                loading.value = false
            }

        } else {
            val strRes = result.strRes
            messageEvent.emit(strRes)

            loading.value = false
        }
    } else {
        messageEvent.emit(2131951902)
        loading.value = false
    }
}
