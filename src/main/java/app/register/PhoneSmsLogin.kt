package app.register

import android.os.Build
import app.common.ApiClient
import app.common.PhoneUtils
import com.py.hichat.models.ModelDevice
import org.json.JSONObject

suspend fun PhoneSmsLogin(
    fragment: LoginFragment,
    account: String,
    regionCode: String
): String {
    var jsonString = ""
    val authCode = fragment.mBinding.mEditText4.text.toString().trim()
    // Any exception while building or sending the request is swallowed, and the empty string is
    // returned, which callers treat as a network failure.
    try {
        val jsonParam = JSONObject()
        jsonParam.put("authCode", authCode)
        // The account parameter fills "country", and the formatted regionCode parameter fills
        // "phone".
        jsonParam.put("country", account)
        jsonParam.put("phone", PhoneUtils.format(regionCode))
        jsonParam.put("version", "2")
        jsonParam.put("deviceId", ModelDevice.getAndroidId())
        jsonParam.put("deviceType", "4")
        jsonParam.put("deviceName", Build.MODEL)
        jsonString = ApiClient.request("/sso/loginByPhoneSms", "POST", jsonParam.toString(), "")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return jsonString
}
