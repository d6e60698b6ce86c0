/*
 * Loads one page of trade records for the wallet record screen. The activity's time range and mode
 * filter become a RequestTradeList with page size 50. TradeListRequester fetches it on the IO
 * dispatcher, and the parsed ModelTradeList then updates the adapter and the paging fields.
 * hasMore is set true before the request and cleared on every outcome while the activity is not
 * finishing, so it is true only while a load is pending.
 */
package app.trading.ui

import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.wallet.ActivityWalletRecord
import com.py.hichat.wallet.model.ModelTradeList
import com.py.hichat.wallet.model.RequestTradeList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TradeListLoader(
    private val activity: ActivityWalletRecord,
    private val page: Int
) {

    suspend fun load() {
        val endTime = activity.endTime
        val startTime = activity.startTime
        val tradeType = activity.modeFilter
        // Arguments follow the constructor's order: end time, page, page size 50, start time and
        // trade type.
        val request = RequestTradeList(endTime, page, 50, startTime, tradeType)
        // If the activity is finishing, hasMore stays true.
        activity.hasMore = true
        val response = withContext(Dispatchers.IO) {
            TradeListRequester(request).fetch()
        }
        // A blank response (the request failed) leaves the list as it is.
        if (!activity.isFinishing && !response.isBlank()) {
            // Any code other than 200 keeps the current list and shows the message from strRes.
            val result = AppUtils.parseJson(ModelTradeList::class.java, response) as ModelTradeList
            if (result.code == 200) {
                if (page == 1) {
                    // First page replaces the current list
                    val adapter = activity.adapter
                    val newItems = result.data.list
                    adapter.items.clear()
                    adapter.items.addAll(newItems)
                    adapter.notifyDataSetChanged()
                } else {
                    // Later pages are appended
                    val adapter = activity.adapter
                    val newItems = result.data.list
                    // The old size is read before appending so the reported range starts at the
                    // first new row. For example, 50 items plus 50 new ones gives
                    // notifyItemRangeInserted(50, 50); the empty branch starts at 0.
                    if (!adapter.items.isEmpty()) {
                        val start = adapter.items.size
                        adapter.items.addAll(newItems)
                        adapter.notifyItemRangeInserted(start, newItems.size)
                    } else {
                        adapter.items.addAll(newItems)
                        adapter.notifyItemRangeInserted(0, newItems.size)
                    }
                }
                activity.hasMore = false
                // nextPage becomes the page for the next load. isRefreshing takes isLastPage, so
                // it records whether the final page has arrived.
                activity.pageNumber = result.data.nextPage
                activity.isRefreshing = result.data.isLastPage
                activity.binding.swipeRefreshLayout.isRefreshing = false
            } else {
                activity.hasMore = false
                activity.binding.swipeRefreshLayout.isRefreshing = false
                activity.showToast(activity.getString(result.strRes))
            }
        } else if (!activity.isFinishing) {
            // A failed request clears hasMore and the refresh indicator, and says so.
            activity.hasMore = false
            activity.binding.swipeRefreshLayout.isRefreshing = false
            activity.showToast(activity.getString(R.string.err_system))
        }
    }
}
