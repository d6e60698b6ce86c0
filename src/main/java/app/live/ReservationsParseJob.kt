/*
 * Fetches reservations on the IO dispatcher, then, if the fragment is still added, hides the
 * loading bar and rebuilds its tab strip from the response's data object, one tab per key. Code
 * 200 stores that object in fragment.extras; other codes show strRes as a toast, and any parse
 * error shows err_system.
 */
package app.live

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import com.py.hichat.R

class ReservationsParseJob(private val fragment: ReservedLiveFragment, private val group: TitleSettable) {

    suspend fun execute() {

        val jsonResponse = withContext(Dispatchers.IO) {
            ReservationsFetchJob(group).execute()
        }

        // Coroutine may have continued after Fragment has been detached. Check before processing result

        if (fragment.isAdded().not()) return

        fragment.binding.loadingBar.visibility = View.GONE
        if(jsonResponse.length > 0) {
            try {
                var reservedDays = false
                val jsonObject = JSONObject(jsonResponse)
                val responseCode = jsonObject.getInt("code")
                if (responseCode == 200) {

                    fragment.extras = jsonObject.getJSONObject("data")
                    fragment.binding.tabStrip.removeAllTabs()
                    var tabIndex = 0
                    // Keys must parse as Long; a non-numeric key throws into the catch below.
                    for (key in fragment.extras.keys()) {

                        val dayJsonArray = fragment.extras.optString(key)
                        // Each value is read as a string and parsed again as a JSON array.
                        val specificDay = JSONArray(dayJsonArray)
                        ReservedLiveFragment.addTimeTab(fragment, tabIndex == 0, key.toLong(), specificDay.length() > 0)
                        // Picks the first day with entries: array lengths 0, 2, 1 give
                        // selectedIndex 1.
                        if (!reservedDays && specificDay.length() > 0) {

                            fragment.selectedIndex = tabIndex
                            reservedDays = true
                        }
                        tabIndex++
                    }

                    // selectedIndex is only written when a day has entries, so otherwise tab 0 is
                    // selected.
                    if (reservedDays) {
                        fragment.binding.tabStrip.getTabAt(fragment.selectedIndex)?.select()
                    } else {
                        fragment.binding.tabStrip.getTabAt(0)?.select()
                    }

                } else {
                    fragment.showToast(fragment.getString(jsonObject.getInt("strRes")))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fragment.showToast(fragment.getString(R.string.err_system))
            }
        }

    }
}
