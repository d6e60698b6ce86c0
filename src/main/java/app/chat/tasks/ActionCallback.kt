package app.chat.tasks

import androidx.activity.OnBackPressedCallback
import app.webview.WebViewFragment

/**
 * Back on the web tab (kind 7): the page steps back while it can; with no page history left the
 * callback stands aside and the activity handles back as usual.
 */
class ActionCallback(val kind: Int, private val fragment: WebViewFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val webView = fragment.currentWebView()
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
}
