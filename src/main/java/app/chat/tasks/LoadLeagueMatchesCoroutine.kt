/*
 * Fetches league matches on the IO dispatcher from the fragment's type, date and search text,
 * then, if the fragment is still added, shows the list or an empty-state title, or toasts a
 * non-200 message.
 */
package app.chat.tasks

import android.view.View
import app.util2.AppUtils
import app.util5.ApiService
import com.py.hichat.models.ModelLeagueMatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLeagueMatches(page: LeagueListFragment) {
    // Fragment state is read before moving to the IO thread.
    val selectedType = page.selectedType
    val searchText = page.searchText
    val selectedDate = page.selectedDate
    val rawResponse = withContext(Dispatchers.IO) {
        var response = ""
        try {
            // For type 3, date 1 and text ab this requests
            // /video/league/3/match?liveType=1&timestamp=ab.
            val filter = "/$selectedType/match?liveType=$selectedDate&timestamp=$searchText"
            response = ApiService.sendRequest("/video/league$filter", "GET", "", "")
        } catch (error: Exception) {
            error.printStackTrace()
        }
        response
    }
    if (!page.isAdded) {
        return
    }
    if (rawResponse.length > 0) {
        val parsed = AppUtils.parseJson(ModelLeagueMatch::class.java, rawResponse) as ModelLeagueMatch
        if (parsed.code == 200) {
            if (parsed.data.isEmpty()) {
                page.mBinding.rowSixth.visibility = View.GONE
                page.mBinding.titleText.visibility = View.VISIBLE
            } else {
                page.mBinding.rowSixth.visibility = View.VISIBLE
                page.mBinding.titleText.visibility = View.GONE
                page.leagues.clear()
                page.leagues.addAll(parsed.data)
                page.mLeagueMatchRecyclerViewAdapter.notifyDataSetChanged()
            }
            return
        }
        val message = page.getString(parsed.strRes)
        page.showToast(message)
    }
}
