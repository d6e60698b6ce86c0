/*
 * Loads one page of deposit orders into a paged list fragment. DepositOrderFetch runs the request
 * on the IO dispatcher and returns the raw body. The body is then parsed on the caller's context
 * and written into the fragment's adapter, placeholder views and paging fields (page, reachedEnd).
 * isLoading is set before the fetch so a second load can be held back, and it is cleared on
 * cancellation, empty response, error code and success.
 */
package app.chat.tasks

import android.view.View
import com.google.gson.Gson
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelExchangesDeposit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class DepositListLoadTask(
    private val pageNum: Int, 
    private val fragment: PagedListFragment, 
    private val startTime: Ref.LongRef, 
    private val endTime: Ref.LongRef
) {
    /**
     * After withContext returns, execution is back on the caller's dispatcher, so run must be
     * started from the main thread for the view and adapter updates below.
     */
    suspend fun run() {
        fragment.isLoading = true
        val responseStr = try {
            withContext(Dispatchers.IO) {
                DepositOrderFetch(pageNum, fragment, startTime, endTime).fetch()
            }
        } catch (e: Throwable) {
            // Cancelled with the fragment (its tab left while loading): cleared so its next view loads.
            fragment.isLoading = false
            throw e
        }
        // A fragment detached during the fetch is left alone: no views are touched and isLoading
        // stays as it is.
        if (!fragment.isAdded) return

        // An empty response (the request failed) clears isLoading so a later request can start,
        // and says so.
        if (responseStr.isEmpty()) {
            fragment.isLoading = false
            fragment.showToast(fragment.getString(R.string.err_system))
        }
        if (responseStr.isNotEmpty()) {
            val responseBean = AppUtils.parseJson(ResponseBean::class.java, responseStr)
            // Any other code goes to the else branch, which shows the message resource carried in
            // strRes.
            if (responseBean.code == 200) {
                // data is turned back into JSON and parsed again to give it the
                // ModelExchangesDeposit type.
                val jsonResponse = Gson().toJson(responseBean.data)
                val data = AppUtils.parseJson(ModelExchangesDeposit::class.java, jsonResponse)
                val currentPageNum = pageNum
                val currentAdapter = fragment.mAdapter

                // Page 1 replaces every item; the placeholder layout shows only when that first
                // page is empty.
                if (currentPageNum == 1) {
                    if (data.list.isEmpty()) {
                        fragment.mBinding.relativeLayout.visibility = View.VISIBLE
                        fragment.mBinding.recyclerView.visibility = View.INVISIBLE
                    } else {
                        fragment.mBinding.relativeLayout.visibility = View.INVISIBLE
                        fragment.mBinding.recyclerView.visibility = View.VISIBLE
                    }
                    currentAdapter.items.clear()
                    currentAdapter.items.addAll(data.list)
                    currentAdapter.notifyDataSetChanged()
                } else {
                    val newList = data.list
                    currentAdapter.items.addAll(newList)
                    // The start index is the size after appending minus the new count, e.g. 50
                    // existing plus 50 new gives 100, so the range starts at 50 with count 50.
                    currentAdapter.notifyItemRangeInserted(currentAdapter.items.size - newList.size, newList.size)
                }

                fragment.isLoading = false
                // Only an empty page marks the end; a short page does not. Loading page 1 sets
                // page to 2.
                fragment.reachedEnd = data.list.isEmpty()
                fragment.page = currentPageNum + 1

            } else {
                fragment.isLoading = false
                fragment.showToast(fragment.getString(responseBean.strRes))
            }
        }
    }
}
