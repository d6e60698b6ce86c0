/*
 * Builds the JSON body for an SMS-code login and posts it to /sso/loginByPhoneSms. The body holds
 * the AES-encrypted phone, the trimmed code from editText4 and device details.
 */
package app.register

import android.os.Build
import app.util5.ApiService
import com.py.hichat.util.UtilAES
import com.py.hichat.models.ModelDevice
import org.json.JSONObject

suspend fun PhoneSmsLogin(
    fragment: LoginFragment,
    country: String,
    phone: String
): String {
    var jsonString = ""
    val authCode = fragment.mBinding.editText4.text.toString().trim()
    // Any exception while building or sending the request leaves jsonString empty, which the
    // caller reports as a network failure.
    try {
        val jsonParam = JSONObject()
        jsonParam.put("authCode", authCode)
        jsonParam.put("country", country)
        jsonParam.put("phone", UtilAES.encryptP(phone))
        jsonParam.put("version", "2")
        jsonParam.put("deviceId", ModelDevice.androidId)
        jsonParam.put("deviceType", "4")
        jsonParam.put("deviceName", Build.MODEL)
        jsonString = ApiService.request("/sso/loginByPhoneSms", "POST", jsonParam.toString(), "")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return jsonString
}
