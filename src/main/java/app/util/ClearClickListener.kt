package app.util

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.task.LiveHomeFragment

/**
 * One listener class for several screens; kind picks the event: 8 is the "no app market" dialog's
 * OK button, which only acknowledges (the dialog closes itself); 9 is the Live tab's pull to
 * refresh, which reloads the live list from its first page.
 */
class ClearClickListener(val kind: Int, val target: Any? = null) : View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onClick(v: View?) {
    }

    override fun onRefresh() {
        when (kind) {
            9 -> (target as LiveHomeFragment).checkNetworkAndLoad()
        }
    }
}
