/*
 * Configures the trader lobby's tabs and reacts to an activity result. Each tab's text is the view
 * pager adapter's page title for its position. An OK result reloads the trader list from page 1
 * and resets the trades fragment, but only for fragments that are currently added. Other result
 * codes change nothing.
 */
package app.chat.tasks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.py.hichat.chat.group.ActivityTraderLobby

class TraderLobbyTabListener(
    private val lobby: ActivityTraderLobby
) : TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<ActivityResult> {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = lobby.mViewPager2Adapter.getPageTitle(position)
    }

    override fun onActivityResult(activityResultData: ActivityResult) {
        if (activityResultData.resultCode == Activity.RESULT_OK) {
            if (lobby.getTraderListFragment().isAdded) {
                lobby.getTraderListFragment().requestPage(1)
            }
            if (lobby.getMyTradeFragment().isAdded) {
                lobby.getMyTradeFragment().reset(null)
            }
        }
    }
}
