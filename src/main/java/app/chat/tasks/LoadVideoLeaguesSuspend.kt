/*
 * Fetches league data on the IO dispatcher. If the fragment is still attached and the response
 * code is 200, it rebuilds the fragment's filter chips and league lists. Any other code shows a
 * toast, and an empty response changes nothing.
 */
package app.chat.tasks

import android.widget.TextView
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.models.ModelVideoLeague
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadVideoLeaguesSuspend(fragment: LeagueListFragment) {
    val response = withContext(Dispatchers.IO, LeagueFetchTask(2, null) as suspend CoroutineScope.() -> String)
    if (fragment.isAdded) {
        if (response.length > 0) {
            val data = AppUtils.parseJson(ModelVideoLeague::class.java, response) as ModelVideoLeague
            if (data.code == 200) {
                val recs = data.data.recommendation
                // Tabs are cleared first, so the "all" chip with ids "0" and "0" lands at index 0
                // and can be selected there before the recommendation chips are added.
                fragment.tabViews.clear()
                fragment.addFilterChip(fragment.getString(R.string.common_all), "0", "0")
                (fragment.tabViews[0] as TextView).isSelected = true
                for (rec in recs) {
                    fragment.addFilterChip(rec.name, rec.leagueId, rec.liveType)
                }
                fragment.leagueViews.clear()
                // The caption view is put back as the first league view, then the hot, football,
                // basketball and gaming lists are shown under indexes 0 to 3.
                fragment.leagueViews.add(fragment.mBinding.captionText)
                LeagueListFragment.showLeagues(fragment, data.data.hot, 0)
                LeagueListFragment.showLeagues(fragment, data.data.football, 1)
                LeagueListFragment.showLeagues(fragment, data.data.basketball, 2)
                LeagueListFragment.showLeagues(fragment, data.data.gaming, 3)
            } else {
                fragment.showToast(fragment.getString(data.strRes))
            }
        }
    }
}
