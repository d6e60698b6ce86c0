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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_allcan_fragment, container, false)

        WebView.setWebContentsDebuggingEnabled(false)

        webView = WebViewPool.getWebView(0, requireContext())

        binding.homeIcon.visibility = View.GONE
        activity?.Q()?.a(viewLifecycleOwner, ActionCallback(7, this))

        return binding.root
    }

    override fun onDestroyView() {
        isViewRecycleReset = true

        (webView.parent as? ViewGroup)?.removeView(webView)

        webView.removeJavascriptInterface("ToApp")//移除JS回调
    }

    override fun onPause() {
        isViewRecycleReset = true
        webView.onPause()
    }

    override fun onResume() {
        isViewRecycleReset = true
        webView = WebViewPool.getWebView(0, requireContext())
        (webView.parent as? ViewGroup)?.removeAllViews()
        binding.frameContainer.addView(webView)

        Toast.makeText(activity, R.string.loading, Toast.LENGTH_SHORT).show()
        webView.webChromeClient = PageChromeClient(1, this)
        webView.addJavascriptInterface(ToAppBridge(WeakReference(requireContext())), "ToApp")

        webView.onResume()
    }
}
