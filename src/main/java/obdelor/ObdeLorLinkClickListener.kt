/*
 * Handles a click on a shared link in one of two ways, chosen by constructor argument order: (url,
 * activity) copies the url to the clipboard, while (activity, url) opens the system share chooser.
 */
package obdelor

import android.content.Intent
import android.view.View
import com.py.hichat.chat.official.ActivityObdeLor
import com.py.hichat.R
import app.util5.MediaHelperHolder

class ObdeLorLinkClickListener : View.OnClickListener {
    // 1 when built from (activity, url), 0 when built from (url, activity)
    private val mode: Int
    private val activity: ActivityObdeLor
    private val url: String

    constructor(activity: ActivityObdeLor, url: String) {
        mode = 1
        this.activity = activity
        this.url = url
    }

    constructor(url: String, activity: ActivityObdeLor) {
        mode = 0
        this.url = url
        this.activity = activity
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                MediaHelperHolder.copyToClipboard(activity, url)
            }
            else -> {
                // Sends the url as plain text through a SEND intent wrapped in a chooser, whose
                // title is share_link_chooser_title.
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.TEXT", url)
                intent.type = "text/plain"
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_link_chooser_title)))
            }
        }
    }
}
