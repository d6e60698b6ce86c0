/*
 * Fetches the block list with a GET request on the IO dispatcher and applies it to the activity on
 * the caller's dispatcher. On code 200 the activity's items are replaced and the adapter is
 * refreshed. An empty list hides the list views and shows listContainer, and a non-empty one shows
 * the recycler view. A 401 closes the activity. Other codes toast the response's string resource,
 * and an empty body toasts a system error.
 */
package app.blocklist

import android.view.View
import app.util2.AppUtils
import app.util5.ApiService
import com.py.hichat.models.ModelBlockList
import com.py.hichat.settings.block.ActivityBlockList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.py.hichat.R

class BlockListLoadCoroutine(private val activity: ActivityBlockList) {

        suspend fun run() {
            val result = withContext(Dispatchers.IO) { ApiService.sendRequest("/member/block/list", "GET", "", "") }
            val length = result.length
            if (length > 0) {
                    val blockListResponse = AppUtils.parseJson(ModelBlockList::class.java, result) as ModelBlockList
               if (blockListResponse.code == 200) {
	               // Clearing before addAll replaces the list rather than appending, so repeated
	               // loads do not duplicate entries.
	               activity.items.clear()
	               activity.items.addAll(blockListResponse.data)
	              activity.mBlockListRecyclerViewAdapter.notifyDataSetChanged()
	              // With no items, secondImage, the subtitle and the footer are hidden along with
	              // the recycler view.
	              if (activity.items.isEmpty()) {
		              activity.mBinding.run {
			              secondImage.visibility = View.GONE
			              subtitleText.visibility = View.GONE
			              footerText.visibility = View.GONE
			              recyclerView.visibility = View.GONE
			              listContainer.visibility = View.VISIBLE
		              }
	              } else {
		              activity.mBinding.run {
			              recyclerView.visibility = View.VISIBLE
			              listContainer.visibility = View.GONE
		              }
	              }
                   return
                } else if (blockListResponse.code == 401) {
                    activity.finish()
                    return
                } else {
	                activity.showToast(activity.getString(blockListResponse.strRes)
                    )
                }
            } else {
                activity.showToast(activity.getString(R.string.err_system))
            }
        }
    }
