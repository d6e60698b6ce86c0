/*
 * Posts the stored region code, the encrypted login account and the encrypted password to
 * /sso/checkPassword and returns the raw response body.
 */
package app.settings.pwd

import app.util5.AppGlobals
import app.util5.ApiService
import app.util5.AppUtils
import com.py.hichat.models.LoginInfoData
import org.json.JSONObject

suspend fun checkPassword(password: String): String {
    var response = ""

    val countryCode = LoginInfoData.oriRegionCode
    val phone = LoginInfoData.oriLoginAcc
    try {
        val json = JSONObject()
        json.put("country", countryCode)
        json.put("password", AppUtils.encryptWithStaticKey(password))
        json.put("phone", AppUtils.encryptWithStaticKey(phone))
        json.put("version", "2")
        val body = json.toString()
        // Any exception, including one from encryption, is printed and swallowed, leaving the
        // empty string that bioLogin treats as a system error.
        response = ApiService.sendRequest("/sso/checkPassword", "POST", body, "")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return response
}
