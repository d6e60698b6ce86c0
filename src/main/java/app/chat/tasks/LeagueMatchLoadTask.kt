/*
 * Searches leagues and matches for a keyword on the IO dispatcher. If the fragment is still
 * attached, it hides the progress bar and rebuilds the fragment's list from the response. The data
 * object maps each key to a JSON array, and every array's items are parsed into LeagueMatchData
 * and appended key by key. The results container shows only for a non-empty list and the title
 * view otherwise. An empty response, a non-200 code or any parse exception shows a toast instead.
 */
package app.chat.tasks

import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.models.LeagueMatchData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LeagueMatchLoadTask(private val fragment: SearchGameFragment, private val keyword: String) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            searchLeagueMatchCoroutine(keyword)
        }
        if (!fragment.isAdded) return
        fragment.mBinding.progressBar.visibility = View.GONE
        
        if (response.isNotEmpty()) {
            try {
                val json = org.json.JSONObject(response)
                if (json.getInt("code") == 200) {
                    // The list is cleared only on code 200, so a failed search leaves the earlier
                    // results in place.
                    fragment.mList.clear()
                    fragment.searchResult = json.getJSONObject("data")
                    fragment.searchResult.keys().forEach { key ->
                        val data = fragment.searchResult.optString(key)
                        // Each value is read as a string and reparsed as an array; a value that is
                        // not an array throws into the catch below.
                        val jsonArray = org.json.JSONArray(data)
                        if (jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                val item = Gson().fromJson(jsonArray.get(i).toString(), LeagueMatchData::class.java)
                                // Index 0 flags the first item of each key's group, e.g. keys with
                                // 3 and 2 items give five entries with the 1st and 4th flagged.
                                if (i == 0) {
                                    item.isFirstItem = true
                                }
                                fragment.mList.add(item)
                            }
                        }
                    }
                    // These run once after the loop, so the views are refreshed even when data
                    // has no keys.
                    fragment.mSearchLeagueMatchRecyclerViewAdapter.notifyDataSetChanged()
                    fragment.mBinding.containerLayout.visibility = if (fragment.mList.isNotEmpty()) View.VISIBLE else View.GONE
                    fragment.mBinding.titleView.visibility = if (fragment.mList.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    // strRes is read as a string resource id; if that field is missing, getInt
                    // throws into the catch.
                    Toast.makeText(fragment.requireContext(), fragment.getString(json.getInt("strRes")), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(fragment.requireContext(), R.string.err_bad_network, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(fragment.requireContext(), R.string.err_bad_network, Toast.LENGTH_SHORT).show()
        }
    }
}
