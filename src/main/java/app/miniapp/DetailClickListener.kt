/*
 * Handles clicks in the app-detail activity, chosen by type. 0 steps the WebView back, or finishes
 * the activity when there is no history. 2 opens the detail dialog for mini programs. 1 and any
 * other value finish the activity.
 */
package app.miniapp

import android.os.Bundle
import android.view.View
import com.py.hichat.apps.ActivityAppsDetail

internal class DetailClickListener(private val detail: ActivityAppsDetail, private val type: Int) : View.OnClickListener
{
    override fun onClick(v: View)
    {
        when(type)
        {
            0 ->
            {
                if(detail.binding.webView.canGoBack())
                    detail.binding.webView.goBack()
                else detail.finish()
            }
            1 -> detail.finish()
            2 ->
            {
                if(detail.isMiniProgram)
                {
                    val fragment = AppDetailDialogFragment()
                    val bundle = Bundle()
                    // Inside with, this is the app title, stored under ARG_TITLE beside the link,
                    // id, icon and type.
                    with(detail.appTitle)
                    {
                        bundle.putString("ARG_TITLE", this)
                        bundle.putString("ARG_LINK", detail.appLink)
                        bundle.putString("ARG_ID", detail.appId)
                        bundle.putString("ARG_ICON", detail.appIcon)
                        bundle.putInt("ARG_TYPE", detail.appType)
                        fragment.arguments = bundle
                        fragment.show(detail.supportFragmentManager, "")
                    }
                }
            }
            else -> detail.finish()
        }// end when
    }// end onClick
}// end class DetailClickListener
