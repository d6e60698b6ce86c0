package com.py.hichat.forum

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.databinding.ActivityForumBinding
import app.forward.ScreenClickDispatcher
import app.util.TaskDispatcher
import app.webview.WebViewPool
import com.py.hichat.R

/**
 * The forum page (activity_forum): the pooled WebView of page type KEY_PAGE_TYPE (default 0) shown
 * in the frame, the image that closes the page (ScreenClickDispatcher's default branch), and the page's
 * file chooser, whose result TaskDispatcher type 4 hands back to the page.
 */
class ActivityForum : BaseActivity() {

    lateinit var binding: ActivityForumBinding
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    val chooserLauncher = registerForActivityResult(StartActivityForResult()) { TaskDispatcher(4, this).onResult(it) }

    /** The page type, which is also the WebViewPool slot of this page. */
    fun forumId(): Int = intent.getIntExtra("KEY_PAGE_TYPE", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forum)
        val webView = WebViewPool.getWebView(forumId(), this)
        (webView.parent as? ViewGroup)?.removeView(webView)
        binding.frameContainer.addView(webView)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
                if (params == null) return false
                fileChooserCallback = callback
                chooserLauncher.launch(params.createIntent())
                return true
            }
        }
        findViewById<ImageView>(R.id.forumImage).setOnClickListener(ScreenClickDispatcher(29, this))
    }

    override fun onDestroy() {
        // The pooled WebView outlives this page, so it is handed back free of this page's frame and chrome client.
        for (i in 0 until binding.frameContainer.childCount) (binding.frameContainer.getChildAt(i) as? WebView)?.webChromeClient = null
        binding.frameContainer.removeAllViews()
        super.onDestroy()
    }
}
