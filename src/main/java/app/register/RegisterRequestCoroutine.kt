/*
 * Builds the registration JSON from RegisterFormFragment fields and sends it with
 * ApiService.sendRequest, returning that call's result or an empty string if anything inside the
 * try throws. The host's flag selects the mode: with the flag set and a non-blank phone, the body
 * gets country and encrypted phone and goes to registerByPhone; otherwise it gets the encrypted
 * email and goes to registerByEmail.
 */
package app.register

import app.util5.AppGlobals
import app.util5.ApiService
import app.util5.AppUtils
import com.py.hichat.login.ActivityLogin
import com.py.hichat.models.ModelDevice
import org.json.JSONObject
import java.util.Properties

fun registerRequest(owner: RegisterFormFragment): String {
    val api = AppGlobals.apiClient
    // The !! throws when listener or flag is null, and this happens before the try, so it is not
    // turned into an empty result.
    val type = (owner.listener as ActivityLogin?)?.flag!!
    val cCode =
        if (type) owner.binding.bioField.text.toString().trim() else ""
    val rCode = owner.regionCode
    val accountNumber = owner.binding.addressField.text.toString()
    val password = owner.binding.emailField.text.toString()
    val password2 = owner.binding.phoneField.text.toString()
    val rToken = owner.regToken
    val email =
        if ((owner.listener as ActivityLogin?)?.flag!!) {
            ""
        } else {
            owner.binding.nameField.text.toString().trim()
        }
    return try {
        val json = JSONObject()
        if (!cCode.isBlank()) {
            json.put("country", rCode)
            json.put("phone", AppUtils.encryptWithStaticKey(cCode))
        } else
            json.put("email", AppUtils.encryptWithStaticKey(email))
        json.put("password", AppUtils.encryptWithStaticKey(accountNumber))
        json.put("username", password)
        json.put("nickname", password2)
        json.put("registerToken", rToken)
        json.put("systemLanguage", AppGlobals.localeTag)
        api.javaClass.classLoader?.getResourceAsStream("META-INF/groupLink.properties")
            ?.use { inputStream ->
                val props = Properties()
                props.load(inputStream)
                // Only key names are used, and each put overwrites, so with several keys only the
                // last one iterated is kept; a missing resource leaves groupLink out.
                props.stringPropertyNames().forEach { key ->
                    json.put("groupLink", key)
                }
            }
        api.javaClass.classLoader?.getResourceAsStream("META-INF/marketCode.properties")
            ?.use { inputStream ->
                val props = Properties()
                props.load(inputStream)
                // Same rule as groupLink: the last key iterated becomes marketCode.
                props.stringPropertyNames().forEach { key ->
                    json.put("marketCode", key)
                }
            }
        json.put("version", "2")
        json.put("deviceId", ModelDevice.androidId)
        json.put("deviceType", "4")
        json.put("deviceName", android.os.Build.MODEL)
        ApiService.sendRequest(
            if (!cCode.isBlank()) "/sso/v2/registerByPhone" else "/sso/registerByEmail",
            "POST",
            json.toString(),
            ""
        )
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

}
