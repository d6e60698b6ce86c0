/*
 * Shows the pooled slot-0 WebView inside the tab's frame container. onCreateView inflates the
 * binding and registers the back callback. Each onResume fetches the WebView, moves it into the
 * frame, attaches the chrome client and registers the "ToApp" bridge. onPause pauses the WebView,
 * and onDestroyView detaches it and takes the bridge and chrome client back off. The WebView
 * outlives the fragment because the pool keeps it.
 */
package app.webview

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast
import app.R
import app.call.BaseChatFragment
import app.chat.tasks.ActionCallback
import app.databinding.CardBaseBinding
import java.lang.ref.WeakReference

class WebViewFragment : BaseChatFragment() {
    lateinit var binding: CardBaseBinding
    private lateinit var webView: WebView
    /** Set whenever the tab's view is paused, resumed or dropped; the pooled WebView is re-attached on resume. */
    var isViewRecycleReset = false

    /** The pooled WebView the tab shows now (the back callback steps through its history). */
    fun currentWebView(): WebView = webView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_allcan_fragment, container, false)

        WebView.setWebContentsDebuggingEnabled(false)

        // The pool returns the same instance every time, so this view may still be attached to an
        // earlier screen.
        webView = WebViewPool.getWebView(0, requireContext())

        binding.cardView.visibility = View.GONE
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, ActionCallback(7, this))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewRecycleReset = true

        (webView.parent as? ViewGroup)?.removeView(webView)

        // Unregistering the bridge stops a later holder of the pooled WebView from calling back
        // into this fragment's context.
        webView.removeJavascriptInterface("ToApp")//移除JS回调
        webView.webChromeClient = null
    }

    override fun onPause() {
        super.onPause()
        isViewRecycleReset = true
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        isViewRecycleReset = true
        webView = WebViewPool.getWebView(0, requireContext())
        (webView.parent as? ViewGroup)?.removeAllViews()
        binding.frameContainer.addView(webView)

        Toast.makeText(activity, R.string.loading, Toast.LENGTH_SHORT).show()
        webView.webChromeClient = PageChromeClient(1, this)
        // The bridge wraps the fragment's context weakly, while the pooled view itself was built
        // on the application context.
        webView.addJavascriptInterface(ToAppBridge(WeakReference(requireContext())), "ToApp")

        webView.onResume()
    }
}
