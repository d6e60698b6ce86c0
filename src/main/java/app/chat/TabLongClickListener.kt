/*
 * On a long press of a tab in the recent-chat tab layout, shows a progress dialog and launches
 * showChatMenuTask in the fragment's lifecycle scope with that tab's view and position.
 */
package app.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class TabLongClickListener(private val fragment: RecentChatFragment, private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val tab = fragment.mBinding.tabLayout.getTabAt(position)
        if (tab != null) {
            val tabView = tab.view
            if (tabView != null) {
                fragment.showProgressDialog()
                fragment.lifecycleScope.launch { showChatMenuTask(fragment, tabView, position) }
            }
        }
        // True is returned even when the tab or its view is missing, so the long press is always
        // consumed.
        return true
    }
}
