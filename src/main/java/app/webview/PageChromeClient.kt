package app.webview

import android.webkit.WebChromeClient

/**
 * The web tab's chrome client (kind 1): WebView's own dialogs, titles and progress, so the page's
 * JavaScript alerts and confirms show as the platform draws them.
 */
class PageChromeClient(val kind: Int, private val fragment: WebViewFragment) : WebChromeClient()
