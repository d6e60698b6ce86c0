/*
 * Keeps session and saved-login fields as Kotpref-backed string, boolean and int preferences on
 * one shared singleton. LoginInfo.setValues fills the session fields, and clearValues resets them,
 * destroys the pooled web views and removes cookies. The saved-login and ori fields are left
 * untouched by clearValues.
 */
package com.py.hichat.models

import android.webkit.CookieManager
import com.chibatching.kotpref.KotprefModel
import app.webview.WebViewPool

object LoginInfoData : KotprefModel() {
    var token by stringPref(default = "")
    var tokenHead by stringPref(default = "")
    var memberId by stringPref(default = "")
    var username by stringPref(default = "")
    var nickname by stringPref(default = "")
    var isGuest by booleanPref(default = false)
    var savedLoginAcc by stringPref(default = "")
    var savedLoginMail by stringPref(default = "")
    var globalChatBackground by intPref(default = 0)
    /**
     * The saved login region fields default to the +86 dial code and the CN region code.
     */
    var savedLoginCountry by stringPref(default = "+86")
    var savedLoginRegionCode by stringPref(default = "CN")
    var savedLoginCountryName by stringPref(default = "中国")
    var isCallOff by booleanPref(default = false)
    /** The older socket client's name for [isCallOff]. */
    var callOff: Boolean get() = isCallOff; @JvmName("setCallOffAlias") set(value) { isCallOff = value }
    var oriLoginAcc by stringPref(default = "")
    var oriRegionCode by stringPref(default = "CN")
    var oriCountryName by stringPref(default = "中国")
    var oriCountry by stringPref(default = "+86")

    fun clearValues() {
        token = ""
        tokenHead = ""
        memberId = ""
        username = ""
        nickname = ""
        isGuest = false
        globalChatBackground = 0
        // Each pooled view is destroyed before its reference is set to null, so the pool keeps no
        // destroyed view.
        WebViewPool.mainWebView?.destroy()
        WebViewPool.secondWebView?.destroy()
        WebViewPool.thirdWebView?.destroy()
        WebViewPool.mainWebView = null
        WebViewPool.secondWebView = null
        WebViewPool.thirdWebView = null
        CookieManager.getInstance().removeAllCookies(null)   //清除cookie
    }

}
