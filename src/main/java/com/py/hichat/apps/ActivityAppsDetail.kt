/*
 * Shows one app entry inside a WebView. Without a login token it redirects to the login screen and
 * finishes. Otherwise it reads the entry's title, link, id, icon and type from the intent extras.
 * Type 1 shows loading and loads through loadAppUrl in a lifecycle coroutine; any other type loads
 * appLink directly. resultLauncher returns file-chooser results to whatever filePathCallback
 * holds, and every finish reports RESULT_OK.
 */
package com.py.hichat.apps

import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.call.BaseActivity
import callbacks.BackPressCallback
import com.py.hichat.R
import com.py.hichat.login.ActivityLogin
import com.py.hichat.models.LoginInfoData
import app.databinding.WebContentBinding
import app.util5.MediaHelperHolder
import kotlinx.coroutines.launch
import app.miniapp.AppWebViewClient
import app.miniapp.DetailClickListener
import app.miniapp.loadAppUrl
import app.forward.CallbackDispatcher
import app.forward.LiveDataObserver
import feedback.AppsViewModel
import webview.AppWebChromeClient

class ActivityAppsDetail : BaseActivity() {

    lateinit var binding: WebContentBinding
    var appLink: String = ""
    var appTitle: String = ""
    var appId: String = ""
    var appIcon: String = ""
    var isMiniProgram: Boolean = false
    var appType: Int = -1
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    lateinit var miniProgramViewModel: AppsViewModel

    companion object {

        const val DEFAULT_INT_VALUE = 0
    }

    /**
     * Registering in a field initializer meets the rule that launchers are registered before the
     * activity reaches STARTED. parseResult yields null on cancel, and the callback is then
     * cleared so a pending chooser is answered only once.
     */
    val resultLauncher = registerForActivityResult(StartActivityForResult()) { result ->

        filePathCallback?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
        )
        filePathCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_apps_detail)

        miniProgramViewModel = ViewModelProvider(this).get(AppsViewModel::class.java)

        // This runs after the layout and ViewModel are set up but before extras are read, so a
        // redirected activity never configures or loads the WebView.
        if (LoginInfoData.token.isEmpty()) {

            MediaHelperHolder.helper.startActivityWithExtras(this, ActivityLogin::class.java, null)

            finish()
            return
        }

        // Without extras every field keeps its default, and appType -1 takes the direct loadUrl
        // branch.
        intent.extras?.let { bundle ->

            appTitle = bundle.getString("KEY_TITLE", "")!!
            binding.titleText.text = appTitle
            appLink = bundle.getString("KEY_LINK", "")!!
            appId = bundle.getString("KEY_ID", "")!!
            appIcon = bundle.getString("KEY_ICON", "")!!
            appType = bundle.getInt("KEY_TYPE", -1)

            isMiniProgram = bundle.getBoolean("KEY_IS_MINI_PROGRAM", false)
        }

        binding.webView.webChromeClient = AppWebChromeClient(2, this)
        binding.webView.webViewClient = AppWebViewClient()

        // Compatibility mode lets a secure page load some insecure subresources, such as images,
        // instead of blocking all of them.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.webView.settings.run {

            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            // No-cache mode fetches every load from the network and ignores the WebView cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            defaultTextEncodingName = "utf-8"
            domStorageEnabled = true
            allowFileAccess = false
            allowContentAccess = true
        }

        if (appType == 1) {

            showLoading()

            lifecycleScope.launch { loadAppUrl() }

        } else {

            binding.webView.loadUrl(appLink)
        }

        // The callback is bound to this activity's lifecycle and is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(12, this))

        binding.imageFirst.setOnClickListener(DetailClickListener(this, 0))

        binding.imageSecond.setOnClickListener(DetailClickListener(this, 1))

        binding.imageThird.setOnClickListener(DetailClickListener(this, 2))

        // Observing with this owner delivers updates only while the activity is at least started.
        miniProgramViewModel.liveData.observe(this, LiveDataObserver(CallbackDispatcher(27, this)))
    }

    override fun finish() {

        // Set before super.finish so the caller receives OK on every exit, including the login
        // redirect.
        setResult(RESULT_OK)

        super.finish()
    }
}
