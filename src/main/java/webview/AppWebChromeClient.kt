package webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.py.hichat.apps.ActivityAppsDetail

/**
 * The mini-app page's chrome client: a file input on the page opens the system chooser through the
 * screen's resultLauncher, which hands the chosen files back to the page. kind names the screen
 * that holds it (2 = ActivityAppsDetail).
 */
class AppWebChromeClient(val kind: Int, private val detail: ActivityAppsDetail) : WebChromeClient() {
    override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
        // A chooser still open gets its answer (none) first, so each callback is answered once.
        detail.filePathCallback?.onReceiveValue(null)
        detail.filePathCallback = callback
        val intent = params?.createIntent() ?: return false
        detail.resultLauncher.launch(intent)
        return true
    }
}
