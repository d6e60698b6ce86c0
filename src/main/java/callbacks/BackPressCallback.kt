package callbacks

import androidx.activity.OnBackPressedCallback
import com.py.hichat.apps.ActivityAppsDetail

/**
 * Back on the mini-app screen (12): the web page steps back while it can, then the screen closes,
 * as the screen's own back button does.
 */
class BackPressCallback(private val type: Int, private val detail: ActivityAppsDetail) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (detail.binding.webView.canGoBack()) detail.binding.webView.goBack() else detail.finish()
    }
}
