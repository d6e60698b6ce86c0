package tasks

import androidx.activity.OnBackPressedCallback
import com.py.hichat.chat.official.ActivityObdeLor

/**
 * Back on the official post screen (kind 3): the page steps back while it can, then the screen
 * closes, as its own back icon does (ScreenClickDispatcher kind 15).
 */
class ObdeLorBackPressCallback(val kind: Int, private val activity: ActivityObdeLor) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.binding.webView.canGoBack()) activity.binding.webView.goBack() else activity.finish()
    }
}
