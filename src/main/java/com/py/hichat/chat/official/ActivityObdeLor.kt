/*
 * Displays a post's web page in a WebView, taking the post and a from-push flag from the launching
 * intent. After the URL check, onCreate configures the WebView, loads the URL, registers the
 * back-press callback and the toolbar click listeners, and only then sets the content view. When
 * the screen is opened from a push, it also runs loadObdeLor for the post in lifecycleScope, which
 * is cancelled when the activity is destroyed.
 */
package com.py.hichat.chat.official

import app.chat.tasks.BundleArgs
import tasks.ObdeLorBackPressCallback
import app.databinding.ActivityOfficialPostContentBinding
import app.forward.ScreenClickDispatcher
import app.call.BaseActivity
import obdelor.ObdeLorLinkClickListener
import obdelor.loadObdeLor
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import androidx.lifecycle.lifecycleScope
import com.py.hichat.models.ModelObdeLor
import kotlinx.coroutines.launch

class ActivityObdeLor : BaseActivity() {
    lateinit var binding: ActivityOfficialPostContentBinding
    var post: ModelObdeLor? = null
    var isFromPush = false

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfficialPostContentBinding.inflate(layoutInflater)
        val bundle = intent.extras
        if (bundle != null) {
            // From API 33 (TIRAMISU) the post comes from BundleArgs.getPostArg, and below that
            // from the serializable "KEY_POST" extra; the safe cast leaves post null if the value
            // is not a ModelObdeLor.
            post = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            BundleArgs.getPostArg(bundle) as? ModelObdeLor
            else bundle.getSerializable("KEY_POST") as? ModelObdeLor
            isFromPush = bundle.getBoolean("KEY_IS_FROM_PUSH", false)
        }

        // finish() only schedules the close, so onCreate keeps running even without a URL; the
        // later steps guard post and its URLs with let.
        if (post?.webViewUrl == null) finish()
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.allowContentAccess = false
        post?.webViewUrl?.let { webViewUrl ->
            binding.webView.loadUrl(webViewUrl)
            Log.d("ObdeLor", "loadUrl = $webViewUrl")
        }
        onBackPressedDispatcher.addCallback(this@ActivityObdeLor, ObdeLorBackPressCallback(3, this@ActivityObdeLor))
        binding.imageLeft.setOnClickListener(ScreenClickDispatcher(15, this@ActivityObdeLor))

        // Both share listeners are attached only when the post has a shareUrl; otherwise
        // imageCenter and imageRight get no click listener here.
        post?.shareUrl?.let { shareUrl ->
            binding.imageCenter.setOnClickListener(ObdeLorLinkClickListener(shareUrl, this@ActivityObdeLor))
            binding.imageRight.setOnClickListener(ObdeLorLinkClickListener(this@ActivityObdeLor, shareUrl))
        }

        setContentView(binding.root)
        if (isFromPush) {
            post?.let { lifecycleScope.launch { loadObdeLor(it) } }
        }
    }
}
