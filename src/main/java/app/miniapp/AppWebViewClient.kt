/*
 * Keeps page navigation inside the WebView. blob: URLs return false so the WebView handles them
 * itself, while any other URL is loaded through loadUrl and reported as handled.
 */
package app.miniapp

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class AppWebViewClient : WebViewClient()
{
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean
    {
        return if(request.url.toString().startsWith("blob:"))
        {
            false
        }
        else
        {
            view.loadUrl(request.url.toString())
            true
        }
    }// end shouldOverrideUrlLoading
}// end class AppWebViewClient
