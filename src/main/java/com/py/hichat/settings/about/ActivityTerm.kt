/*
 * Shows either the terms-of-service page or the privacy page in a WebView, chosen by the KEY_TERM
 * int extra. The page URL is built from UtilSavedSettings.baseApi and locale2. The screen slides
 * in and out, using TransitionUtils on API 34 and above and overridePendingTransition on older
 * versions.
 */
package com.py.hichat.settings.about

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.chat.task.ClickHandler
import app.databinding.WebViewBase
import com.py.hichat.R
import com.py.hichat.util.UtilSavedSettings
import transitions.TransitionUtils

class ActivityTerm : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    lateinit var mBinding: WebViewBase

    override fun finish() {
        // The exit animation is set after super.finish, because overridePendingTransition only
        // applies to a transition that has already been started.
        super.finish()
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionUtils.applyCloseTransition(this)
        } else {
            overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The open transition is set before the layout is inflated, while the launch transition is
        // still pending.
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionUtils.applyOpenTransition(this)
        } else {
            overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_right_in)
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_term)
        mBinding.imageView.setOnClickListener(ClickHandler(9, this))

        // The page route sits after "/#/", so the page needs JavaScript and DOM storage. Mixed
        // content lets plain-HTTP images and media load inside it, but not scripts.
        mBinding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        mBinding.webView.settings.javaScriptEnabled = true

        // A wide viewport with overview mode makes the page fit its full width to the screen.
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.loadWithOverviewMode = true
        mBinding.webView.settings.setSupportZoom(true)
        mBinding.webView.settings.builtInZoomControls = true
        mBinding.webView.settings.displayZoomControls = false
        mBinding.webView.settings.domStorageEnabled = true
        // The initial page scale and the text zoom are both 80 percent, so the page opens zoomed
        // out with smaller text, and the user can still zoom in.
        mBinding.webView.setInitialScale(80)
        mBinding.webView.settings.textZoom = 80
        // Every load skips the cache, so the latest published text is always shown.
        mBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinding.webView.settings.defaultTextEncodingName = "utf-8"

        // 1 opens the EULA page, 2 opens the privacy page
        val type = intent.getIntExtra("KEY_TERM", 999)
        // Any other value, including the default 999 when the extra is missing, leaves both the
        // title and the WebView empty.
        if (type == 1) {
            mBinding.textView.setText(R.string.settings_term_of_service)
            // Everything after "/#/" is the page route, and locale2 is appended as its last
            // segment.
            val url = UtilSavedSettings.baseApi + "/#/eula/VIVO/" + UtilSavedSettings.locale2
            mBinding.webView.loadUrl(url)
        } else if (type == 2) {
            mBinding.textView.setText(R.string.label_privacy)
            val url = UtilSavedSettings.baseApi + "/#/privacy/VIVO/" + UtilSavedSettings.locale2
            mBinding.webView.loadUrl(url)
        }
    }
}
