/*
 * Loads a page of exchange traders off the main thread and puts them into GroupHistoryFragment's
 * adapter. The fragment's loading flag is set while the request runs. pageType 1 replaces the list
 * and switches between the empty view and the list, and any other value appends to it. After a
 * successful response, the code sets hasMore and currentPage.
 */
package app.chat.tasks

import android.view.View
import com.google.gson.Gson
import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelExchangeTraders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTradersCoroutine(
    val fragment: GroupHistoryFragment,
    val pageType: Int,
    val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loading = true
        val apiResult = try {
            withContext(Dispatchers.IO, TraderListRequest(query, null) as suspend CoroutineScope.() -> String)
        } finally {
            fragment.loading = false
        }

        // If the fragment has been detached, the result is dropped before any view is touched.
        if (!fragment.isAdded) return

        if (apiResult.isNotEmpty()) {
            val response = AppUtils.parseJson(ResponseBean::class.java, apiResult) as ResponseBean
            if (response.code == 200) {
                val exchangeTraders: ModelExchangeTraders =
                    AppUtils.parseJson(ModelExchangeTraders::class.java, Gson().toJson(response.data)) as ModelExchangeTraders
                if (pageType == 1) {
                    if (exchangeTraders.allTraderInfo.list.isEmpty()) {
                        fragment.mBinding.relativeContainer.setVisibility(View.VISIBLE)
                        fragment.mBinding.recyclerView.setVisibility(View.INVISIBLE)
                    } else {
                        fragment.mBinding.relativeContainer.setVisibility(View.INVISIBLE)
                        fragment.mBinding.recyclerView.setVisibility(View.VISIBLE)
                    }
                    val adapter = fragment.mAdapter
                    val list = exchangeTraders.allTraderInfo.list
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    adapter.notifyDataSetChanged()
                } else {
                    val adapter = fragment.mAdapter
                    val list = exchangeTraders.allTraderInfo.list
                    adapter.items.addAll(list)
                    // The appended rows are announced as a range: 20 old items plus 10 new ones
                    // gives an insert at 20 with a count of 10.
                    adapter.notifyItemRangeInserted(adapter.items.size - list.size, list.size)
                }
                fragment.loading = false
                fragment.hasMore = exchangeTraders.allTraderInfo.list.isEmpty()
                if (!fragment.hasMore) {
                    // currentPage moves to pageType + 1 only when hasMore is false, which is when
                    // the page came back with items.
                    fragment.currentPage = pageType + 1
                }
            } else {
                fragment.loading = false
                // A code other than 200 shows the response's message string as a toast.
                fragment.showToast(fragment.getString(response.strRes))
            }
        }
    }
}
