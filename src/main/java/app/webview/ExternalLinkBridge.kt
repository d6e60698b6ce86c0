/*
 * Gives page JavaScript two calls: one opens a URL in an outside app, and one opens a streamer's
 * home page. The Context is held weakly, so both calls do nothing once it has been reclaimed.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import app.R
import app.call.BaseActivity
import app.chatmessage.ChatMessageHelper
import java.lang.ref.WeakReference

class ExternalLinkBridge(val contextRef: WeakReference<Context>) {

    @JavascriptInterface//跳转外链
    fun goToExternalUrl(url: String) {
        if (url.isBlank()) return
        try {
            // The intent is a VIEW with the BROWSABLE category, so only activities that accept
            // browsable links can handle it.
            contextRef.get()?.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
            )
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the link, a toast is shown only if the context is a
            // BaseActivity. Other contexts fail silently.
            contextRef.get()?.let { context ->
                if (context is BaseActivity) {
                    context.showToast(context.getString(R.string.err_system))
                }
            }
        }
    }

    // 跳转主播个人主页--跳转外部链接的跳转主播个人主页
    @JavascriptInterface
    fun goToStreamerHomePage(userId: Long) {
        contextRef.get()?.let {
            ChatMessageHelper.openStreamerHome(it, userId)
        }
    }
}
