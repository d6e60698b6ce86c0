package app.webview

import android.content.Context
import android.webkit.WebView

/**
 * Keeps up to three WebViews for the whole process, one per page flag, each created on first
 * request. They are built on the application context, so they do not hold an activity alive.
 */
object WebViewPool {
    var mainWebView: WebView? = null
    var secondWebView: WebView? = null
    var thirdWebView: WebView? = null

    val userAgentName by lazy(LazyThreadSafetyMode.NONE) { mapOf("device" to "Exampleapp_Android") }

    /**
     * Flags 0 to 2 all start as false.
     */
    val webViewFlags: MutableMap<Int, Boolean> = mutableMapOf(0 to false, 1 to false, 2 to false)

    fun getWebView(pageFlag: Int, context: Context): WebView {
        // Any flag other than 1 or 2 shares the main slot. For example, getWebView(5, ctx) returns
        // the same WebView as getWebView(0, ctx).
        val getWebView = when (pageFlag) {
            0 -> mainWebView ?: WebView(context.applicationContext).also {
                mainWebView = it
            }
            1 -> secondWebView ?: WebView(context.applicationContext).also {
                secondWebView = it
            }
            2 -> thirdWebView ?: WebView(context.applicationContext).also {
                thirdWebView = it
            }
            else -> mainWebView ?: WebView(context.applicationContext).also {
                mainWebView = it
            }
        }
        return getWebView
    }
}
