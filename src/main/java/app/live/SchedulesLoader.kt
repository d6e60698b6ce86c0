/*
 * Fetches one page of game search results for the search dialog and merges it into the dialog's
 * results list. The group id and page number are read from the fragment on the IO dispatcher. The
 * reply decides the next page, whether the list is replaced or appended, and whether the empty
 * view or the results show. The loading flag is cleared at the end, when the fragment is still
 * attached.
 */
package app.live

import android.net.Uri
import android.view.View
import android.widget.Toast
import app.util2.AppUtils
import app.util5.ApiService
import com.py.hichat.R
import com.py.hichat.models.ModelLiveSchedules
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SchedulesLoader(
    private val fragment: SearchGameDialogFragment,
    private val searchKey: String,
    ) {

    suspend fun run() {

        val result = withContext(Dispatchers.IO) {
            var response = ""
            val groupId = fragment.groupId
            val pageNum = fragment.pageNum
            try {
                // The search key is URI-encoded so that spaces or an ampersand in it cannot break
                // the query string.
                val query = "?groupId=" + groupId + "&pageNum=" + pageNum + "&searchKey=" + Uri.encode(searchKey)
                response = ApiService.request("/video/searchMatch" + query, "GET", "", "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            response
        }

        if (!fragment.isAdded)
            return

        fragment.binding.loadingBar.visibility = View.GONE

        if (result.isNotEmpty()) {
            fragment.schedules = AppUtils.parseJson(ModelLiveSchedules::class.java, result) as ModelLiveSchedules?

            fragment.schedules?.let { schedule ->
                if (schedule.code == 200) {
                    val results = fragment.results

                    // Page 1 replaces the list and later pages append to it. The next page comes
                    // from the reply, so a reply for page 2 sets pageNum to 3.
                    if (schedule.data.pageNum == 1)
                        results.clear()

                    fragment.pageNum = schedule.data.pageNum + 1
                    results.addAll(schedule.data.list)
                    fragment.searchAdapter.notifyDataSetChanged()

                    if (results.isEmpty()) {
                        fragment.binding.emptyView.visibility = View.VISIBLE
                        fragment.binding.resultsLayout.visibility = View.GONE
                    }
                    else {
                        fragment.binding.emptyView.visibility = View.GONE
                        fragment.binding.resultsLayout.visibility = View.VISIBLE
                    }
                }
                else
                    Toast.makeText(fragment.requireContext(), schedule.strRes, Toast.LENGTH_SHORT).show()
            }
        }
        else {
            Toast.makeText(fragment.requireContext(), R.string.problem_connecting,
                Toast.LENGTH_SHORT).show()
        }

        fragment.loading = false
    }
}
