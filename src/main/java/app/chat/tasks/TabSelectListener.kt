/*
 * Routes TabLayout selections to one of several screens chosen by mode, casting target to the type
 * that mode expects, so a mismatched target throws ClassCastException. Modes 0, 1 and 3 copy the
 * tab's tag into a filter field and reload. Mode 2 rebuilds a reservation list from JSON stored in
 * the fragment's extras under the tag. Mode 4 reconfigures the login form by tab.id, and any other
 * mode just moves a ViewPager to the tab's position. Reselection and unselection do nothing.
 */
package app.chat.tasks

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.live.LiveGameListFragment
import app.live.ReservedLiveFragment
import app.register.LoginFragment
import com.py.hichat.R
import com.py.hichat.live.NewLiveScheduleActivity
import com.py.hichat.models.AwayTeam
import com.py.hichat.models.HomeTeam
import com.py.hichat.models.ReservationData
import org.json.JSONArray
import com.google.android.material.tabs.TabLayout

/**
 * mode must match target: 0 LeagueListFragment, 1 LiveGameListFragment, 2 ReservedLiveFragment, 3
 * NewLiveScheduleActivity, 4 LoginFragment, anything else a ViewPager.
 */
class TabSelectListener(val mode: Int, val target: Any) : TabLayout.OnTabSelectedListener {

    private fun onTabHidden(tab: TabLayout.Tab) {}

    private fun onTabReset(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (mode) {
            0 -> {
                // The tag becomes text through string interpolation, so a tab without a tag sends
                // the literal "null"; the same holds in modes 1 to 3.
                val leagueListFragment = target as LeagueListFragment
                // The day tab's time (seconds) is the filter the match request sends as timestamp.
                leagueListFragment.searchText = "${tab.tag}"
                leagueListFragment.loadLeagues()
            }
            1 -> {
                val liveListFragment = target as LiveGameListFragment
                liveListFragment.searchKeyword = "${tab.tag}"
                liveListFragment.resetGameList()
                // loadNextPage runs only once listener is set; the list is reset either way.
                if (liveListFragment.listener != null) {
                    liveListFragment.loadNextPage()
                }
            }
            2 -> {
                val reservedLiveFragment = target as ReservedLiveFragment
                try {
                    // The tag names an extras key holding a JSON array string; a missing key gives
                    // an empty string from optString, which makes JSONArray throw and lands in the
                    // catch with the toast.
                    val array = JSONArray(reservedLiveFragment.extras.optString("${tab.tag}"))
                    // Cleared only after the array parses, so a malformed value leaves the
                    // previous list in place.
                    reservedLiveFragment.liveList.clear()
                    val length = array.length()
                    for (index in 0 until length) {
                        val reservationObj = array.getJSONObject(index)
                        val reservationData = ReservationData()
                        // Every field uses a getter that throws on a missing key, so one bad entry
                        // stops the loop and keeps only the entries added before it.
                        reservationData.reservationId = reservationObj.getString("reservationId")
                        reservationData.matchId = reservationObj.getString("matchId")
                        reservationData.liveType = reservationObj.getString("liveType")
                        reservationData.competition = reservationObj.getString("competition")
                        reservationData.startTime = reservationObj.getLong("startTime")
                        reservationData.reservationStatus = reservationObj.getInt("reservationStatus")
                        val homeTeamObj = reservationObj.getJSONObject("homeTeam")
                        val hTeam = HomeTeam()
                        hTeam.name = homeTeamObj.getString("name")
                        hTeam.logo = homeTeamObj.getString("logo")
                        reservationData.homeTeam = hTeam
                        val awayTeamObj = reservationObj.getJSONObject("awayTeam")
                        val aTeam = AwayTeam()
                        aTeam.name = awayTeamObj.getString("name")
                        aTeam.logo = awayTeamObj.getString("logo")
                        reservationData.awayTeam = aTeam
                        reservedLiveFragment.liveList.add(reservationData)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    reservedLiveFragment.showToast(reservedLiveFragment.getString(R.string.err_system))
                }
                // Runs whether or not parsing failed, so the hint or the list is always brought in
                // line with liveList's current contents.
                if (reservedLiveFragment.liveList.isEmpty()) {
                    reservedLiveFragment.binding.hintLayout.visibility = View.VISIBLE
                    reservedLiveFragment.binding.recyclerView.visibility = View.GONE
                } else {
                    reservedLiveFragment.binding.hintLayout.visibility = View.GONE
                    reservedLiveFragment.binding.recyclerView.visibility = View.VISIBLE
                }
                // A full refresh, since the list may have been replaced entirely.
                reservedLiveFragment.reservedAdapter.notifyDataSetChanged()
            }
            3 -> {
                val liveAboutActivity = target as NewLiveScheduleActivity
                liveAboutActivity.viewModel.timestamp = "${tab.tag}"
                // Resetting to page 1 makes loadPrograms start over under the new timestamp rather
                // than appending to the old day's pages.
                liveAboutActivity.viewModel.pageNum = 1
                liveAboutActivity.viewModel.loadPrograms()
            }
            4 -> {
                val accountFragment = target as LoginFragment
                accountFragment.mBinding.textView2.isEnabled = true
                // loginType stores the raw tab id, not the tab's position.
                accountFragment.loginType = tab.id
                // Only id 1 swaps relativeLayout for linearLayout2; every other id, including an
                // unset one, shows relativeLayout.
                accountFragment.mBinding.relativeLayout.visibility = if (tab.id != 1) View.VISIBLE else View.GONE
                accountFragment.mBinding.linearLayout2.visibility = if (tab.id != 1) View.GONE else View.VISIBLE
                // pageType 2 hides relativeLayout3 instead of linearLayout3, and neither is made
                // visible again here.
                if (accountFragment.pageType != 2) {
                    accountFragment.mBinding.linearLayout3.visibility = View.GONE
                } else {
                    accountFragment.mBinding.relativeLayout3.visibility = View.GONE
                }
                // A tab.id of 1 shows mLayout2 instead of mLayout4 and clears mIsLoginByPhone; 2
                // clears passwordLogin; only 0 passes true to updatePasswordVisibility.
                val tabId = tab.id
                // For example, id 0 sets both flags true and passes true; an unset id (View.NO_ID,
                // -1) also sets both true but passes false.
                accountFragment.isByPhone = tabId != 1
                accountFragment.isLoginPwd = tabId != 2
                accountFragment.updatePasswordVisibility(tabId == 0)
                // Called last, after loginType and both flags are set, so it sees the new tab's
                // state.
                accountFragment.refreshLoginState()
            }
            else -> {
                (target as ViewPager).currentItem = tab.position
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
